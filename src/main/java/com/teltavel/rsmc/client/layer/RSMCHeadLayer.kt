/*
 * Skips the vanilla head-item rendering when the head slot holds an RSMC ItemArmor, since
 * RSMCArmorLayer draws those as armour; any other head item goes through the vanilla layer as
 * before.
 */
package com.teltavel.rsmc.client.layer

import com.teltavel.rsmc.item.ItemArmor
import net.minecraft.client.entity.player.AbstractClientPlayerEntity
import net.minecraft.client.renderer.entity.IEntityRenderer
import net.minecraft.client.renderer.entity.layers.HeadLayer
import net.minecraft.client.renderer.entity.model.PlayerModel
import net.minecraft.inventory.EquipmentSlotType

/** The vanilla head-item layer, except for RSMC helmets, which the armour layer draws as armour. */
class RSMCHeadLayer(renderer: IEntityRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>>) :
    HeadLayer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>>(renderer) {

    override fun render(entity: AbstractClientPlayerEntity, limbSwing: Float, limbSwingAmount: Float, partialTicks: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float, scale: Float) {
        // The check looks only at the item's class, so any ItemArmor in the slot skips the whole
        // vanilla layer for that frame.
        if (entity.getItemStackFromSlot(EquipmentSlotType.HEAD).item is ItemArmor) return
        super.render(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale)
    }
}
