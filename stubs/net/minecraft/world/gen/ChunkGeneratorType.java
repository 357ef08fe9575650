// Stand-in for Minecraft: a kind of chunk generator, written from RSMC's calls.
package net.minecraft.world.gen;

import net.minecraft.world.World;
import net.minecraft.world.biome.provider.BiomeProvider;

public class ChunkGeneratorType<C extends GenerationSettings, T extends ChunkGenerator<C>> {
    /**
     * Unlike Minecraft's FLAT, this one is not registered under the name flat.
     */
    public static final ChunkGeneratorType<FlatGenerationSettings, FlatChunkGenerator> FLAT = new ChunkGeneratorType<>(FlatChunkGenerator::new);

    private final Factory<C, T> factory;

    public ChunkGeneratorType(Factory<C, T> factory) { this.factory = factory; }

    public T create(World world, BiomeProvider biomeProvider, C settings) { return factory.create(world, biomeProvider, settings); }

    public interface Factory<C extends GenerationSettings, T extends ChunkGenerator<C>> {
        T create(World world, BiomeProvider biomeProvider, C settings);
    }
}
