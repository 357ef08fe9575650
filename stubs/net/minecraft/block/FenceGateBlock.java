// Stand-in for Minecraft: a fence gate, written from RSMC's calls.
package net.minecraft.block;

public class FenceGateBlock extends Block {
    public FenceGateBlock(Block.Properties properties) { super(properties); }
}
