// Stand-in for Minecraft: a world as world generation and blocks see it, written from RSMC's calls.
package net.minecraft.world;

import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.IWorldGenerationReader;

public interface IWorld extends IWorldReader, IWorldGenerationReader {
    boolean isRemote();

    boolean setBlockState(BlockPos pos, BlockState state, int flags);

    long getGameTime();

    <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> type, AxisAlignedBB box);

    @Override default boolean hasBlockState(BlockPos pos, java.util.function.Predicate<BlockState> test) { return test.test(getBlockState(pos)); }

    default boolean isAirBlock(BlockPos pos) { return getBlockState(pos).isAir(); }

    default boolean func_201670_d() { return isRemote(); }

    default boolean func_180501_a(BlockPos pos, BlockState state, int flags) { return setBlockState(pos, state, flags); }

    default long func_82737_E() { return getGameTime(); }
}
