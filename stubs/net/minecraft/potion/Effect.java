// Stand-in for Minecraft: a status effect type, registered by name (its game effect is not simulated), written from RSMC's calls.
package net.minecraft.potion;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
    protected Effect(EffectType type, int liquidColor) {}

    public String getName() { return "effect." + getRegistryName().getNamespace() + "." + getRegistryName().getPath(); }
}
