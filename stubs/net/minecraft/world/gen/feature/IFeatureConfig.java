// Stand-in for Minecraft: the configuration of a world-gen feature, written from RSMC's calls.
package net.minecraft.world.gen.feature;

public interface IFeatureConfig {
    NoFeatureConfig NO_FEATURE_CONFIG = new NoFeatureConfig();
}
