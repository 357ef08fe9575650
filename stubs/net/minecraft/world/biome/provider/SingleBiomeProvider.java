// Stand-in for Minecraft: one biome everywhere, written from RSMC's calls.
package net.minecraft.world.biome.provider;

public class SingleBiomeProvider extends BiomeProvider {
    public SingleBiomeProvider(SingleBiomeProviderSettings settings) {}
}
