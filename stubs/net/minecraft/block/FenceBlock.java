// Stand-in for Minecraft: a fence (no connections are computed), written from RSMC's calls.
package net.minecraft.block;

public class FenceBlock extends Block {
    public FenceBlock(Block.Properties properties) { super(properties); }
}
