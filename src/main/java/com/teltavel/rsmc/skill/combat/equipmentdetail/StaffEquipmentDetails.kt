/*
 * Derives a staff's equip requirement from its wood, asking for Magic at the wood's level.
 */
package com.teltavel.rsmc.skill.combat.equipmentdetail

import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

import net.minecraft.item.ItemStack

object StaffEquipmentDetails : EquipmentDetails {
    override fun getEquipRequirements(stack: ItemStack): SkillRequirements {
        val wood = ItemStaff.getWood(stack)
        if (wood != null) {
            return SkillRequirements().require(Skills.MAGIC, wood.level)
        }
        // A stack without wood falls through to an empty SkillRequirements, so it has no equip
        // requirement.
        return SkillRequirements()
    }
}
