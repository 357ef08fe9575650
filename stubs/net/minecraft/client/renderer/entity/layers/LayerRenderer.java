// Stand-in for Minecraft/Forge: LayerRenderer, a layer drawn over an entity (nothing is drawn), written from RSMC's calls.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class LayerRenderer<T extends Entity, M extends EntityModel<T>> {
    private final IEntityRenderer<T, M> entityRenderer;

    public LayerRenderer(IEntityRenderer<T, M> entityRenderer) { this.entityRenderer = entityRenderer; }

    public M getEntityModel() { return entityRenderer.getEntityModel(); }

    public void bindTexture(ResourceLocation location) { entityRenderer.bindTexture(location); }

    /**
     * Only render is abstract in this stub; Minecraft also requires shouldCombineTextures.
     */
    public abstract void render(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale);
}
