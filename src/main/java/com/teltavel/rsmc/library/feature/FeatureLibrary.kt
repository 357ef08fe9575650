/*
 * Registers world-gen features through the shared Library queue when Forge fires the feature
 * registry event. Once populateBiomes is called, every biome that is not Nether or End gets each
 * herb kit's feature and one ore vein feature per ore kit. Biomes in the tree categories also get
 * each wood kit's trees. Kits with a higher tierValue appear less often.
 */
package com.teltavel.rsmc.library.feature

import com.teltavel.rsmc.library.Library
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.biome.Biome
import net.minecraft.world.gen.GenerationStage
import net.minecraft.world.gen.feature.Feature
import net.minecraft.world.gen.feature.IFeatureConfig
import net.minecraft.world.gen.feature.OreFeatureConfig
import net.minecraft.world.gen.placement.AtSurfaceWithExtraConfig
import net.minecraft.world.gen.placement.ChanceConfig
import net.minecraft.world.gen.placement.CountRangeConfig
import net.minecraft.world.gen.placement.Placement
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.registries.ForgeRegistries

/** Registers the kits' world-gen features and adds wild herbs, trees and ores to the biomes. */
object FeatureLibrary : Library<Feature<*>>() {

    private val TREE_BIOMES = setOf(Biome.Category.FOREST, Biome.Category.TAIGA, Biome.Category.JUNGLE,
        Biome.Category.PLAINS, Biome.Category.SAVANNA, Biome.Category.SWAMP, Biome.Category.EXTREME_HILLS)

    @SubscribeEvent
    fun onRegisterFeatures(event: RegistryEvent.Register<Feature<*>>) = onRegister(event)

    fun populateBiomes() {
        for (biome in ForgeRegistries.BIOMES) {
            if (biome.category == Biome.Category.NETHER || biome.category == Biome.Category.THEEND) continue
            for (kit in ItemLibrary.herbKits) {
                biome.addFeature(GenerationStage.Decoration.VEGETAL_DECORATION, Biome.createDecoratedFeature(
                    kit.feature, IFeatureConfig.NO_FEATURE_CONFIG, Placement.CHANCE_HEIGHTMAP, ChanceConfig(kit.featureChance)))
            }
            // Trees use 0 per chunk plus one extra at chance 0.2/tier, e.g. tier 2 gives a 0.1
            // chance of one tree.
            if (biome.category in TREE_BIOMES) for (kit in ItemLibrary.woodKits) {
                biome.addFeature(GenerationStage.Decoration.VEGETAL_DECORATION, Biome.createDecoratedFeature(
                    kit.feature, IFeatureConfig.NO_FEATURE_CONFIG, Placement.COUNT_EXTRA_HEIGHTMAP,
                    AtSurfaceWithExtraConfig(0, 0.2f / kit.tierValue.toFloat(), 1)))
            }
            // Each ore gets veinSize*2 tries per chunk between y 0 and 128/tier, and toInt
            // truncates the tier first. For example, tier 2 has veinSize 7, so it gets 14 tries up
            // to y 64.
            for (kit in ItemLibrary.oreKits) {
                biome.addFeature(GenerationStage.Decoration.UNDERGROUND_ORES, Biome.createDecoratedFeature(
                    Feature.ORE, OreFeatureConfig(OreFeatureConfig.FillerBlockType.NATURAL_STONE, kit.block.defaultState, kit.veinSize),
                    Placement.COUNT_RANGE, CountRangeConfig(kit.veinSize * 2, 0, 0, 128 / kit.tierValue.toInt())))
            }
        }
    }
}
