// Stand-in for Minecraft: common vanilla effects, registered under minecraft:<name> for plugins to name, written from RSMC's calls.
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Effects {
    public static final Effect HASTE = make("haste", EffectType.BENEFICIAL, 0xD9C043);

    private static Effect make(String name, EffectType type, int color) {
        Effect e = new Effect(type, color).setRegistryName(new ResourceLocation(name));
        ForgeRegistries.POTIONS.register(e);
        return e;
    }
}
