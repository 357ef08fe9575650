// Stand-in for Minecraft: common vanilla effects, registered under minecraft:<name> for plugins to name, written from RSMC's calls.
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Effects {
    public static final Effect SPEED = make("speed", EffectType.BENEFICIAL, 0x7CAFC6);
    public static final Effect SLOWNESS = make("slowness", EffectType.HARMFUL, 0x5A6C81);
    public static final Effect HASTE = make("haste", EffectType.BENEFICIAL, 0xD9C043);
    public static final Effect STRENGTH = make("strength", EffectType.BENEFICIAL, 0x932423);
    public static final Effect INSTANT_HEALTH = make("instant_health", EffectType.BENEFICIAL, 0xF82423);
    public static final Effect REGENERATION = make("regeneration", EffectType.BENEFICIAL, 0xCD5CAB);
    public static final Effect FIRE_RESISTANCE = make("fire_resistance", EffectType.BENEFICIAL, 0xE49A3A);
    public static final Effect NIGHT_VISION = make("night_vision", EffectType.BENEFICIAL, 0x1F1FA1);
    public static final Effect POISON = make("poison", EffectType.HARMFUL, 0x4E9331);
    public static final Effect WEAKNESS = make("weakness", EffectType.HARMFUL, 0x484D48);

    private static Effect make(String name, EffectType type, int color) {
        Effect e = new Effect(type, color).setRegistryName(new ResourceLocation(name));
        ForgeRegistries.POTIONS.register(e);
        return e;
    }
}
