// Stand-in for Minecraft: a villager's profession and level, written from RSMC's calls.
package net.minecraft.entity.merchant.villager;

public class VillagerData {
    private final VillagerProfession profession;
    private final int level;

    public VillagerData(VillagerProfession profession, int level) {
        this.profession = profession;
        this.level = level;
    }

    public VillagerProfession getProfession() { return profession; }

    public int getLevel() { return level; }

    public VillagerData withProfession(VillagerProfession p) { return new VillagerData(p, level); }

    public VillagerData withLevel(int l) { return new VillagerData(profession, l); }
}
