// Stand-in for Minecraft: which biome lies where in a generated dimension, written from RSMC's calls.
package net.minecraft.world.biome.provider;

import net.minecraft.world.biome.Biome;

public abstract class BiomeProvider {
    public abstract Biome getBiome(int x, int z);
}
