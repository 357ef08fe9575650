/*
 * Builds a cape's render layers from the client's item colours. The main texture is tinted with
 * colour layer 1, and the trim texture in layer 2 is added only when the two colours differ, so an
 * untrimmed cape draws one layer.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.util.Quadruple
import net.minecraft.client.Minecraft
import net.minecraft.entity.LivingEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation

/** A cape of [baseItem], worn in the cape slot: [texture] in item colour 1, [trimTexture] in item colour 2 when it differs. */
class ItemCape(
    properties: Properties,
    private val baseItem: Item,
    private val texture: ResourceLocation,
    private val trimTexture: ResourceLocation
) : Item(properties), CapeProvider, DecoratableItem, EquipmentItem {

    override val equipmentSlot = EquipmentSlot.CAPE

    override fun getBaseItem(stack: ItemStack): Item = baseItem

    override fun getLayers(entity: LivingEntity, stack: ItemStack): MutableList<Pair<ResourceLocation, Quadruple<Float>>> {
        // Reads Minecraft's client instance, so this can only run on the client.
        val colors = Minecraft.getInstance().itemColors
        val base = colors.getColor(stack, 1)
        val trim = colors.getColor(stack, 2)
        val layers = mutableListOf(texture to rgba(base))
        if (trim != base) layers += trimTexture to rgba(trim)
        return layers
    }
}
