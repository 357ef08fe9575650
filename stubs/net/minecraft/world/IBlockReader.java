// Stand-in for Minecraft: something blocks and tile entities can be read from, written from RSMC's calls.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public interface IBlockReader {
    BlockState getBlockState(BlockPos pos);

    TileEntity getTileEntity(BlockPos pos);

    default BlockState func_180495_p(BlockPos pos) { return getBlockState(pos); }

    default TileEntity func_175625_s(BlockPos pos) { return getTileEntity(pos); }
}
