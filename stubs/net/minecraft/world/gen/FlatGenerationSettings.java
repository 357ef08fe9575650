// Stand-in for Minecraft: the layers of a flat world (the default: bedrock, 2 dirt, grass), written from RSMC's calls.
package net.minecraft.world.gen;

import java.util.List;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;

public class FlatGenerationSettings extends GenerationSettings {
    public FlatGenerationSettings(List<BlockState> layers) {}

    public static FlatGenerationSettings getDefaultFlatGenerator() {
        BlockState dirt = Blocks.DIRT.getDefaultState();
        return new FlatGenerationSettings(List.of(Blocks.STONE.getDefaultState(), dirt, dirt, Blocks.GRASS_BLOCK.getDefaultState()));
    }
}
