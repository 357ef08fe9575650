// Stand-in for Minecraft: a villager with its villager data (profession), written from RSMC's calls.
package net.minecraft.entity.merchant.villager;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.INPC;
import net.minecraft.entity.ai.goal.PanicGoal;
import net.minecraft.world.World;

public class VillagerEntity extends AgeableEntity implements INPC {
    /**
     * Stays NONE at level 1 in this stub, which has no setter; Minecraft can change this data and
     * also keeps a villager type in it.
     */
    private VillagerData villagerData = new VillagerData(VillagerProfession.NONE, 1);

    public VillagerEntity(EntityType<? extends VillagerEntity> type, World world) { super(type, world); }

    public VillagerEntity(World world) { this(EntityType.VILLAGER, world); }

    @Override protected void registerGoals() { goalSelector.addGoal(1, new PanicGoal(this, 0.5)); }

    public VillagerData getVillagerData() { return villagerData; }
}
