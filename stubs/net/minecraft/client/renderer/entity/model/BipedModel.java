// Stand-in for Minecraft/Forge: BipedModel, a two-legged model, written from RSMC's calls.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.LivingEntity;

public class BipedModel<T extends LivingEntity> extends EntityModel<T> {
    /**
     * modelSize is ignored; Minecraft builds the parts with it.
     */
    public BipedModel(float modelSize) {}
}
