// Stand-in for Minecraft/Forge: EntityJoinWorldEvent, posted when an entity is added to a world, written from RSMC's calls.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class EntityJoinWorldEvent extends EntityEvent {
    public EntityJoinWorldEvent(Entity entity, World world) {
        super(entity);
    }
}
