// Stand-in for Minecraft/Forge: EntityRenderer, an entity's renderer: its texture is func_110775_a (delegating to getEntityTexture); drawing does nothing. Written from RSMC's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRendererManager renderManager;
    protected float shadowSize;

    protected EntityRenderer(EntityRendererManager renderManager) { this.renderManager = renderManager; }

    public void doRender(T entity, double x, double y, double z, float entityYaw, float partialTicks) {}

    public ResourceLocation func_110775_a(T entity) { return getEntityTexture(entity); }

    /**
     * Null unless overridden; Minecraft declares this abstract.
     */
    protected ResourceLocation getEntityTexture(T entity) { return null; }

    public void bindTexture(ResourceLocation location) { renderManager.textureManager.bindTexture(location); }
}
