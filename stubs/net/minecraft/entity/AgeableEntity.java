// Stand-in for Minecraft: a creature that grows up, written from RSMC's calls.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class AgeableEntity extends CreatureEntity {
    protected int growingAge;

    protected AgeableEntity(EntityType<? extends AgeableEntity> type, World world) { super(type, world); }

    public int getGrowingAge() { return growingAge; }

    public void setGrowingAge(int age) { growingAge = age; }

    public boolean isChild() { return growingAge < 0; }
}
