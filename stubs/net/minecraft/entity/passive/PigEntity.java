// Stand-in for Minecraft: a pig; its goals include panicking, written from RSMC's calls.
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.goal.PanicGoal;
import net.minecraft.world.World;

public class PigEntity extends AgeableEntity {
    public PigEntity(EntityType<? extends PigEntity> type, World world) { super(type, world); }

    public PigEntity(World world) { this(EntityType.PIG, world); }

    @Override protected void registerGoals() { goalSelector.addGoal(1, new PanicGoal(this, 1.25)); }
}
