// Stand-in for Minecraft: one biome everywhere, written from RSMC's calls.
package net.minecraft.world.biome.provider;

import net.minecraft.world.biome.Biome;

public class SingleBiomeProvider extends BiomeProvider {
    private final Biome biome;

    public SingleBiomeProvider(SingleBiomeProviderSettings settings) { this.biome = settings.getBiome(); }

    @Override public Biome getBiome(int x, int z) { return biome; }
}
