// Stand-in for Minecraft/Forge: HeadLayer, the vanilla head-item layer, written from RSMC's calls.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

public class HeadLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {
    public HeadLayer(IEntityRenderer<T, M> renderer) { super(renderer); }

    /**
     * Empty here; Minecraft draws the head-slot item or skull.
     */
    @Override public void render(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {}
}
