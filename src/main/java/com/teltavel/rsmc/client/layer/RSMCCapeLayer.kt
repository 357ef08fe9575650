/*
 * Replaces the vanilla cape when the RSMC equipment cape slot holds a CapeProvider item. The cape
 * is moved back, tilted by 6 degrees plus 30 per unit of limb swing, turned round, and drawn once
 * for each layer the item returns, with that layer's texture and RGBA colour. An empty slot or
 * another item falls back to the vanilla cape, and the colour and matrix are restored afterwards.
 */
package com.teltavel.rsmc.client.layer

import com.mojang.blaze3d.platform.GlStateManager
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.CapeProvider
import net.minecraft.client.entity.player.AbstractClientPlayerEntity
import net.minecraft.client.renderer.entity.IEntityRenderer
import net.minecraft.client.renderer.entity.layers.CapeLayer
import net.minecraft.client.renderer.entity.model.PlayerModel

/** The cape in the RSMC cape slot, layer by layer in its colours; without one, the player's own cape. */
class RSMCCapeLayer(renderer: IEntityRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>>) : CapeLayer(renderer) {

    override fun render(entity: AbstractClientPlayerEntity, limbSwing: Float, limbSwingAmount: Float, partialTicks: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float, scale: Float) {
        val stack = entity.getRsmc().equipment.inventory.cape
        val cape = stack.item as? CapeProvider
        if (stack.isEmpty || cape == null) {
            super.render(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale)
            return
        }
        GlStateManager.pushMatrix()
        GlStateManager.translatef(0f, 0f, 0.125f)
        // With limbSwingAmount 0.5 the tilt is 6 + 15 = 21 degrees about the x axis.
        GlStateManager.rotatef(6f + limbSwingAmount * 30f, 1f, 0f, 0f)
        GlStateManager.rotatef(180f, 0f, 1f, 0f)
        for ((texture, color) in cape.getLayers(entity, stack)) {
            bindTexture(texture)
            GlStateManager.color4f(color.first, color.second, color.third, color.fourth)
            entityModel.renderCape(0.0625f)
        }
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        GlStateManager.popMatrix()
    }
}
