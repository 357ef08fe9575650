// Stand-in for Minecraft: the item tags, read from data/<ns>/tags/items/*.json.
package net.minecraft.tags;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemTags {
    private static final TagCollection<Item> COLLECTION = new TagCollection<>("items", Item::getRegistryName, ForgeRegistries.ITEMS::getValue);

    public static TagCollection<Item> getCollection() { return COLLECTION; }

    public static TagCollection<Item> func_199903_a() { return getCollection(); }
}
