// Stand-in for Minecraft: a chunk generator (no terrain is generated here), written from RSMC's calls.
package net.minecraft.world.gen;

import net.minecraft.world.IWorld;
import net.minecraft.world.biome.provider.BiomeProvider;

public abstract class ChunkGenerator<C extends GenerationSettings> {
    public ChunkGenerator(IWorld world, BiomeProvider biomeProvider, C settings) {}
}
