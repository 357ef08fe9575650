// Stand-in for Minecraft: a plant that stands on soil, written from RSMC's calls.
package net.minecraft.block;

import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;

public class BushBlock extends Block {
    protected BushBlock(Block.Properties properties) { super(properties); }

    protected boolean isValidGround(BlockState state, IBlockReader world, BlockPos pos) {
        Block b = state.getBlock();
        // Minecraft also accepts coarse dirt, podzol and farmland; here only grass and dirt.
        return b == Blocks.GRASS_BLOCK || b == Blocks.DIRT;
    }

    @Override public boolean isValidPosition(BlockState state, IWorldReader world, BlockPos pos) { return isValidGround(world.getBlockState(pos.down()), world, pos.down()); }

    @Override public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT; }
}
