// Stand-in for Minecraft/Forge: EntityModel, an entity's model (nothing is drawn), written from RSMC's calls.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.Entity;

public class EntityModel<T extends Entity> {
    public boolean isChild;

    public void render(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {}

    public void setModelAttributes(EntityModel<T> model) { model.isChild = isChild; }

    public void setLivingAnimations(T entity, float limbSwing, float limbSwingAmount, float partialTick) {}
}
