// Stand-in for Minecraft: what world generation may read and write, written from RSMC's calls.
package net.minecraft.world.gen;

import java.util.function.Predicate;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public interface IWorldGenerationReader {
    boolean hasBlockState(BlockPos pos, Predicate<BlockState> test);

    boolean setBlockState(BlockPos pos, BlockState state, int flags);
}
