// Stand-in for Minecraft: a world as world generation and blocks see it, written from RSMC's calls.
package net.minecraft.world;

import java.util.List;
import java.util.Random;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.IWorldGenerationReader;

public interface IWorld extends IWorldReader, IWorldGenerationReader {
    Random getRandom();

    boolean isRemote();

    boolean setBlockState(BlockPos pos, BlockState state, int flags);

    int getHeight(Heightmap.Type type, int x, int z);

    long getGameTime();

    <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> type, AxisAlignedBB box);

    @Override default boolean hasBlockState(BlockPos pos, java.util.function.Predicate<BlockState> test) { return test.test(getBlockState(pos)); }

    default boolean isAirBlock(BlockPos pos) { return getBlockState(pos).isAir(); }

    default Random func_201674_k() { return getRandom(); }

    default boolean func_201670_d() { return isRemote(); }

    default boolean func_180501_a(BlockPos pos, BlockState state, int flags) { return setBlockState(pos, state, flags); }

    default int func_201676_a(Heightmap.Type type, int x, int z) { return getHeight(type, x, z); }

    default long func_82737_E() { return getGameTime(); }
}
