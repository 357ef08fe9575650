// Stand-in for Minecraft: common vanilla enchantments, registered under minecraft:<name> for plugins to name, written from RSMC's calls.
package net.minecraft.enchantment;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    public static final Enchantment PROTECTION = make("protection", 4);
    public static final Enchantment SHARPNESS = make("sharpness", 5);
    public static final Enchantment EFFICIENCY = make("efficiency", 5);
    public static final Enchantment UNBREAKING = make("unbreaking", 3);
    public static final Enchantment FORTUNE = make("fortune", 3);
    public static final Enchantment POWER = make("power", 5);

    private static Enchantment make(String name, int maxLevel) {
        Enchantment e = new Enchantment(maxLevel).setRegistryName(new ResourceLocation(name));
        ForgeRegistries.ENCHANTMENTS.register(e);
        return e;
    }
}
