// Stand-in for Minecraft: the settings of a one-biome provider, written from RSMC's calls.
package net.minecraft.world.biome.provider;

import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;

public class SingleBiomeProviderSettings {
    private Biome biome = Biomes.PLAINS;

    public SingleBiomeProviderSettings setBiome(Biome biome) {
        this.biome = biome;
        return this;
    }

    public Biome getBiome() { return biome; }
}
