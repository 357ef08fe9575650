// Stand-in for Minecraft: a status effect type, registered by name (its game effect is not simulated), written from RSMC's calls.
package net.minecraft.potion;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
    private final EffectType type;
    private final int liquidColor;

    protected Effect(EffectType type, int liquidColor) {
        this.type = type;
        this.liquidColor = liquidColor;
    }

    public EffectType getEffectType() { return type; }

    public int getLiquidColor() { return liquidColor; }

    public boolean isBeneficial() { return type == EffectType.BENEFICIAL; }

    public String getName() { return "effect." + getRegistryName().getNamespace() + "." + getRegistryName().getPath(); }

    @Override public Class<Effect> getRegistryType() { return Effect.class; }
}
