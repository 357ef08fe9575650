// Stand-in for Minecraft/Forge: RenderLivingEvent, posted on the Forge bus around drawing a living entity, written from RSMC's calls.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> extends Event {
    private final LivingEntity entity;
    private final LivingRenderer<T, M> renderer;
    private final float partialRenderTick;
    private final double x, y, z;

    public RenderLivingEvent(LivingEntity entity, LivingRenderer<T, M> renderer, float partialRenderTick, double x, double y, double z) {
        this.entity = entity;
        this.renderer = renderer;
        this.partialRenderTick = partialRenderTick;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public LivingEntity getEntity() { return entity; }
    public LivingRenderer<T, M> getRenderer() { return renderer; }
    public float getPartialRenderTick() { return partialRenderTick; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    @Cancelable
    public static class Pre<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Pre(LivingEntity entity, LivingRenderer<T, M> renderer, float partialRenderTick, double x, double y, double z) { super(entity, renderer, partialRenderTick, x, y, z); }
    }

    public static class Post<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Post(LivingEntity entity, LivingRenderer<T, M> renderer, float partialRenderTick, double x, double y, double z) { super(entity, renderer, partialRenderTick, x, y, z); }
    }

    public abstract static class Specials<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Specials(LivingEntity entity, LivingRenderer<T, M> renderer, double x, double y, double z) { super(entity, renderer, 0, x, y, z); }

        @Cancelable
        public static class Pre<T extends LivingEntity, M extends EntityModel<T>> extends Specials<T, M> {
            public Pre(LivingEntity entity, LivingRenderer<T, M> renderer, double x, double y, double z) { super(entity, renderer, x, y, z); }
        }

        public static class Post<T extends LivingEntity, M extends EntityModel<T>> extends Specials<T, M> {
            public Post(LivingEntity entity, LivingRenderer<T, M> renderer, double x, double y, double z) { super(entity, renderer, x, y, z); }
        }
    }
}
