// Stand-in for Minecraft/Forge: RenderLivingEvent, posted on the Forge bus around drawing a living entity, written from RSMC's calls.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> extends Event {
    private final LivingEntity entity;
    private final double x, y, z;

    /**
     * Carries no renderer, which Forge's event holds and returns from getRenderer.
     */
    public RenderLivingEvent(LivingEntity entity, double x, double y, double z) {
        this.entity = entity;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public LivingEntity getEntity() { return entity; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public abstract static class Specials<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Specials(LivingEntity entity, double x, double y, double z) { super(entity, x, y, z); }

        public static class Post<T extends LivingEntity, M extends EntityModel<T>> extends Specials<T, M> {
            public Post(LivingEntity entity, double x, double y, double z) { super(entity, x, y, z); }
        }
    }
}
