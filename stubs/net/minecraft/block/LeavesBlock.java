// Stand-in for Minecraft: leaves (they do not decay here), written from RSMC's calls.
package net.minecraft.block;

import net.minecraft.util.BlockRenderLayer;

public class LeavesBlock extends Block {
    public LeavesBlock(Block.Properties properties) { super(properties); }

    @Override public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT_MIPPED; }
}
