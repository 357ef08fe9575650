// Stand-in for Minecraft: an enchantment, registered by name (its game effect is not simulated), written from RSMC's calls.
package net.minecraft.enchantment;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Enchantment extends ForgeRegistryEntry<Enchantment> {
}
