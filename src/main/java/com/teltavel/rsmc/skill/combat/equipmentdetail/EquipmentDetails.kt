package com.teltavel.rsmc.skill.combat.equipmentdetail

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.item.ItemStack

/** What it takes to equip an item, and which combat type it serves. */
interface EquipmentDetails {
    fun getEquipRequirements(stack: ItemStack): SkillRequirements
    val combatType: CombatType? get() = null
}
