// Stand-in for Minecraft: a chunk generator (no terrain is generated here), written from RSMC's calls.
package net.minecraft.world.gen;

import net.minecraft.world.IWorld;
import net.minecraft.world.biome.provider.BiomeProvider;

public abstract class ChunkGenerator<C extends GenerationSettings> {
    protected final IWorld world;
    protected final BiomeProvider biomeProvider;
    protected final C settings;

    public ChunkGenerator(IWorld world, BiomeProvider biomeProvider, C settings) {
        this.world = world;
        this.biomeProvider = biomeProvider;
        this.settings = settings;
    }

    public C getSettings() { return settings; }

    public BiomeProvider getBiomeProvider() { return biomeProvider; }
}
