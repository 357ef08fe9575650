// Stand-in for Minecraft: a world-gen feature, registered by name; place() is RSMC's (no world generation runs by itself).
package net.minecraft.world.gen.feature;

import com.mojang.datafixers.Dynamic;
import java.util.Random;
import java.util.function.Function;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Feature<FC extends IFeatureConfig> extends ForgeRegistryEntry<Feature<?>> {
    public static final Feature<OreFeatureConfig> ORE = register("ore", new OreFeature());

    protected final boolean doBlockNotify;

    public Feature(Function<Dynamic<?>, ? extends FC> configFactory) { this(configFactory, false); }

    /**
     * configFactory is dropped here, so no configuration can be read from data, while Minecraft
     * keeps it for that.
     */
    public Feature(Function<Dynamic<?>, ? extends FC> configFactory, boolean doBlockNotify) {
        this.doBlockNotify = doBlockNotify;
    }

    private static <F extends Feature<?>> F register(String name, F feature) {
        feature.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.FEATURES.register(feature);
        return feature;
    }

    public abstract boolean place(IWorld world, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos, FC config);
}
