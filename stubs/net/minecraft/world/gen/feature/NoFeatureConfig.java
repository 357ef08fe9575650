// Stand-in for Minecraft: the empty feature configuration, written from RSMC's calls.
package net.minecraft.world.gen.feature;

import com.mojang.datafixers.Dynamic;

public class NoFeatureConfig implements IFeatureConfig {
    public static NoFeatureConfig deserialize(Dynamic<?> dynamic) { return IFeatureConfig.NO_FEATURE_CONFIG; }
}
