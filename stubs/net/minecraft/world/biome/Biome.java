// Stand-in for Minecraft: a biome with its category, climate and the features added to it (no world generation runs), written from RSMC's calls.
package net.minecraft.world.biome;

import java.util.*;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.placement.IPlacementConfig;
import net.minecraft.world.gen.placement.Placement;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Returns the biome's base temperature at every position and ignores pos, while Minecraft lowers
 * the temperature with height above sea level.
 */
public class Biome extends ForgeRegistryEntry<Biome> {
    private final Category category;
    private final float temperature, downfall;
    private final Map<GenerationStage.Decoration, List<ConfiguredFeature<?>>> features = new EnumMap<>(GenerationStage.Decoration.class);

    public Biome(Category category, float temperature, float downfall) {
        this.category = category;
        this.temperature = temperature;
        this.downfall = downfall;
    }

    public static <F extends IFeatureConfig, D extends IPlacementConfig> ConfiguredFeature<?> createDecoratedFeature(Feature<F> feature, F config, Placement<D> placement, D placementConfig) {
        return new ConfiguredFeature<>(feature, config, placement, placementConfig);
    }

    public Category getCategory() { return category; }

    public float getTemperature(net.minecraft.util.math.BlockPos pos) { return temperature; }

    public float getDownfall() { return downfall; }

    public void addFeature(GenerationStage.Decoration stage, ConfiguredFeature<?> feature) { getFeatures(stage).add(feature); }

    public List<ConfiguredFeature<?>> getFeatures(GenerationStage.Decoration stage) { return features.computeIfAbsent(stage, s -> new ArrayList<>()); }

    @Override public String toString() { return String.valueOf(getRegistryName()); }

    public enum Category { TAIGA, EXTREME_HILLS, JUNGLE, MESA, PLAINS, SAVANNA, ICY, THEEND, BEACH, FOREST, OCEAN, DESERT, RIVER, SWAMP, MUSHROOM, NETHER }
}
