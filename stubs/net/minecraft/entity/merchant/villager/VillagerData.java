// Stand-in for Minecraft: a villager's profession and level, written from RSMC's calls.
package net.minecraft.entity.merchant.villager;

public class VillagerData {
    private final VillagerProfession profession;

    public VillagerData(VillagerProfession profession, int level) {
        this.profession = profession;
    }

    public VillagerProfession getProfession() { return profession; }
}
