// Stand-in for Minecraft: a creature that grows up, written from RSMC's calls.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class AgeableEntity extends CreatureEntity {
    protected AgeableEntity(EntityType<? extends AgeableEntity> type, World world) { super(type, world); }
}
