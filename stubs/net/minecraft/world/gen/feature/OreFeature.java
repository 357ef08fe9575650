// Stand-in for Minecraft: an ore vein, placed as a random walk of `size` blocks through replaceable stone, written from RSMC's calls.
package net.minecraft.world.gen.feature;

import java.util.Random;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;

public class OreFeature extends Feature<OreFeatureConfig> {
    public OreFeature() { super(d -> null); }

    @Override public boolean place(IWorld world, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos, OreFeatureConfig config) {
        boolean placed = false;
        BlockPos p = pos;
        for (int i = 0; i < config.size; i++) {
            if (config.target.getTargetBlockPredicate().test(world.getBlockState(p))) placed |= world.setBlockState(p, config.state, 2);
            p = p.offset(Direction.values()[rand.nextInt(6)]);
        }
        return placed;
    }
}
