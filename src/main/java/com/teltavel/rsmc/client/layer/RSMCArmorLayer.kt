/*
 * Draws player armour in two stages: the vanilla layer draws its armour first, then each of the
 * four armour slots holding an ItemArmor has its model copy the player model's pose and is drawn
 * twice, once with the item texture tinted by item colour 1 and once with the trim texture tinted
 * by colour 2. The GL colour goes back to white at the end, so later layers are not tinted.
 */
package com.teltavel.rsmc.client.layer

import com.mojang.blaze3d.platform.GlStateManager
import com.teltavel.rsmc.item.ItemArmor
import net.minecraft.client.Minecraft
import net.minecraft.client.entity.player.AbstractClientPlayerEntity
import net.minecraft.client.renderer.entity.IEntityRenderer
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer
import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraft.client.renderer.entity.model.PlayerModel
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.util.ResourceLocation

private typealias Player = AbstractClientPlayerEntity

/** The vanilla armour layer, plus RSMC armour: its texture in item colour 1 and its trim texture in item colour 2. */
class RSMCArmorLayer(renderer: IEntityRenderer<Player, PlayerModel<Player>>) :
    BipedArmorLayer<Player, PlayerModel<Player>, BipedModel<Player>>(renderer, BipedModel(0.5f), BipedModel(1.0f)) {

    override fun render(entity: Player, limbSwing: Float, limbSwingAmount: Float, partialTicks: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float, scale: Float) {
        super.render(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale)
        for (slot in SLOTS) {
            val stack = entity.getItemStackFromSlot(slot)
            val item = stack.item as? ItemArmor ?: continue
            // Vanilla gives the leg slot the first model passed to the constructor (scale 0.5) and
            // the other slots the second (scale 1.0).
            val model = getModelFromSlot(slot)
            model.setModelAttributes(entityModel)
            model.setLivingAnimations(entity, limbSwing, limbSwingAmount, partialTicks)
            setModelSlotVisible(model, slot)
            val colors = Minecraft.getInstance().itemColors
            fun draw(texture: ResourceLocation, color: Int) {
                bindTexture(texture)
                // Splits a packed RGB int into channels: 0xFF8000 gives red 1.0, green about 0.5
                // and blue 0, with full alpha.
                GlStateManager.color4f((color shr 16 and 255) / 255f, (color shr 8 and 255) / 255f, (color and 255) / 255f, 1f)
                model.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale)
            }
            draw(item.texture, colors.getColor(stack, 1))
            draw(item.trimTexture, colors.getColor(stack, 2))
        }
        GlStateManager.color4f(1f, 1f, 1f, 1f)
    }

    private companion object {
        val SLOTS = arrayOf(EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET)
    }
}
