// Stand-in for Minecraft/Forge: CapeLayer, the vanilla cape layer, written from RSMC's calls.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;

public class CapeLayer extends LayerRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> {
    public CapeLayer(IEntityRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> renderer) { super(renderer); }

    /**
     * Draws nothing, unlike Minecraft, which draws a loaded cape texture on the player.
     */
    @Override public void render(AbstractClientPlayerEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {}
}
