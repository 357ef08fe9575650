/*
 * Fixed equipment details: every stack of the item gets the same requirements and a combat type
 * that is never null.
 */
package com.teltavel.rsmc.skill.combat.equipmentdetail

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.item.ItemStack

class StaticEquipmentDetails(private val requirements: SkillRequirements, override val combatType: CombatType) : EquipmentDetails {
    override fun getEquipRequirements(stack: ItemStack) = requirements
}
