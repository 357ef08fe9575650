// Stand-in for Minecraft: the flat world's generator, written from RSMC's calls.
package net.minecraft.world.gen;

import net.minecraft.world.IWorld;
import net.minecraft.world.biome.provider.BiomeProvider;

public class FlatChunkGenerator extends ChunkGenerator<FlatGenerationSettings> {
    public FlatChunkGenerator(IWorld world, BiomeProvider biomeProvider, FlatGenerationSettings settings) { super(world, biomeProvider, settings); }
}
