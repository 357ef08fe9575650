// Stand-in for Minecraft: an enchantment, registered by name (its game effect is not simulated), written from RSMC's calls.
package net.minecraft.enchantment;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Enchantment extends ForgeRegistryEntry<Enchantment> {
    private final int maxLevel;

    public Enchantment(int maxLevel) { this.maxLevel = maxLevel; }

    public int getMaxLevel() { return maxLevel; }

    public String getName() { return "enchantment." + getRegistryName().getNamespace() + "." + getRegistryName().getPath(); }

    @Override public Class<Enchantment> getRegistryType() { return Enchantment.class; }
}
