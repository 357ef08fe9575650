package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

/** Arrows, worn in the ammo slot and fired by the bows [bowCheck] accepts. */
class ItemArrow(
    properties: Properties,
    val requirements: SkillRequirements,
    val color: Int,
    private val bowCheck: (ItemStack) -> Boolean
) : Item(properties), EquipmentItem {
    override val equipmentSlot = EquipmentSlot.AMMO

    fun canFireFrom(bow: ItemStack): Boolean = bowCheck(bow)
}
