// Stand-in for Minecraft: the block tags, read from data/<ns>/tags/blocks/*.json.
package net.minecraft.tags;

import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockTags {
    private static final TagCollection<Block> COLLECTION = new TagCollection<>("blocks", Block::getRegistryName, ForgeRegistries.BLOCKS::getValue);

    public static TagCollection<Block> getCollection() { return COLLECTION; }
}
