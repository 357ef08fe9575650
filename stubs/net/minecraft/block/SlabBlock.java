// Stand-in for Minecraft: a slab, written from RSMC's calls.
package net.minecraft.block;

public class SlabBlock extends Block {
    public SlabBlock(Block.Properties properties) { super(properties); }
}
