// Stand-in for Minecraft: a feature with its configuration, written from RSMC's calls.
package net.minecraft.world.gen.feature;

import java.util.Random;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.placement.IPlacementConfig;
import net.minecraft.world.gen.placement.Placement;

public class ConfiguredFeature<FC extends IFeatureConfig> {
    public final Feature<FC> feature;
    public final FC config;

    /** How the feature is spread over chunks, when it was decorated (Biome.createDecoratedFeature). */
    public final Placement<?> placement;
    public final IPlacementConfig placementConfig;

    public ConfiguredFeature(Feature<FC> feature, FC config) { this(feature, config, null, null); }

    public ConfiguredFeature(Feature<FC> feature, FC config, Placement<?> placement, IPlacementConfig placementConfig) {
        this.feature = feature;
        this.config = config;
        this.placement = placement;
        this.placementConfig = placementConfig;
    }

    public boolean place(IWorld world, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos) { return feature.place(world, generator, rand, pos, config); }
}
