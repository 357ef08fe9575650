// Stand-in for Minecraft: a villager profession, registered under minecraft:<name>, written from RSMC's calls.
package net.minecraft.entity.merchant.villager;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class VillagerProfession extends ForgeRegistryEntry<VillagerProfession> {
    public static final VillagerProfession NONE = register("none");

    private final String name;

    public VillagerProfession(String name) { this.name = name; }

    private static VillagerProfession register(String name) {
        VillagerProfession p = new VillagerProfession(name).setRegistryName(new ResourceLocation(name));
        ForgeRegistries.PROFESSIONS.register(p);
        return p;
    }

    @Override public String toString() { return name; }
}
