// Stand-in for Minecraft: the base of tree features; place() hands on to the tree's own place, written from RSMC's calls.
package net.minecraft.world.gen.feature;

import com.mojang.datafixers.Dynamic;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.IWorldGenerationReader;

public abstract class AbstractTreeFeature<T extends IFeatureConfig> extends Feature<T> {
    public AbstractTreeFeature(Function<Dynamic<?>, ? extends T> configFactory, boolean doBlockNotify) { super(configFactory, doBlockNotify); }

    protected abstract boolean place(Set<BlockPos> changedBlocks, IWorldGenerationReader world, Random rand, BlockPos pos, MutableBoundingBox bounds);

    /**
     * Returns only the tree's own place result, while Minecraft, when blocks were changed, also
     * updates the leaves near the logs inside the bounds.
     */
    @Override public boolean place(IWorld world, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos, T config) {
        return place(new HashSet<>(), world, rand, pos, MutableBoundingBox.getNewBoundingBox());
    }

    protected static boolean isAirOrLeaves(IWorldGenerationReader world, BlockPos pos) { return world.hasBlockState(pos, s -> s.isAir() || s.getMaterial() == Material.LEAVES); }

    protected void setLogState(Set<BlockPos> changedBlocks, IWorldGenerationReader world, BlockPos pos, BlockState state, MutableBoundingBox bounds) {
        setBlockState(world, pos, state);
        bounds.expandTo(new MutableBoundingBox(pos.getX(), pos.getY(), pos.getZ(), pos.getX(), pos.getY(), pos.getZ()));
        changedBlocks.add(pos.toImmutable());
    }

    protected void setBlockState(IWorldGenerationReader world, BlockPos pos, BlockState state) { world.setBlockState(pos, state, doBlockNotify ? 19 : 18); }
}
