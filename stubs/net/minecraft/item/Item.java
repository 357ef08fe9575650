// Stand-in for Minecraft: an item type, registered by name, with its Properties.
package net.minecraft.item;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
    protected final ItemGroup group;
    private final int maxStackSize;
    private final int maxDamage;

    public Item(Item.Properties properties) {
        this.group = properties.group;
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
    }

    public ItemGroup getGroup() { return group; }

    public int getMaxStackSize() { return maxStackSize; }

    public int func_77976_d() { return getMaxStackSize(); }

    public int getMaxDamage() { return maxDamage; }

    public int func_77958_k() { return getMaxDamage(); }

    public Class<Item> getRegistryType() { return Item.class; }

    @Override public String toString() { return String.valueOf(getRegistryName()); }

    public static class Properties {
        ItemGroup group;
        int maxStackSize = 64;
        int maxDamage;

        public Properties group(ItemGroup group) { this.group = group; return this; }

        public Properties func_200916_a(ItemGroup group) { return group(group); }

        public Properties maxDamage(int damage) { this.maxDamage = damage; this.maxStackSize = 1; return this; }

        public Properties func_200918_c(int damage) { return maxDamage(damage); }
    }
}
