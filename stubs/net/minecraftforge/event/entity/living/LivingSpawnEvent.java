// Stand-in for Minecraft/Forge: LivingSpawnEvent and SpecialSpawn, posted when a mob spawns, written from RSMC's calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.IWorld;
import net.minecraftforge.eventbus.api.Cancelable;

public class LivingSpawnEvent extends LivingEvent {
    public LivingSpawnEvent(MobEntity entity, IWorld world, double x, double y, double z) {
        super(entity);
    }

    @Cancelable
    public static class SpecialSpawn extends LivingSpawnEvent {
        public SpecialSpawn(MobEntity entity, IWorld world, double x, double y, double z) { super(entity, world, x, y, z); }
    }
}
