/*
 * Computes an elemental staff's Magic and Will bonuses from its level, with zero for every other
 * skill.
 */
package com.teltavel.rsmc.skill.combat.itemstat

import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

import net.minecraft.item.ItemStack
import kotlin.math.floor

object ElementalStaffItemStats : ItemStats {
    override fun get(skillBase: SkillBase, stack: ItemStack): Int {
        // Level 25 gives 2.5, so Magic is floor(37.5)+5 = 42 and Will is 25+5 = 30, while level 0
        // gives 5 for both.
        val scaledLevel = ItemElementalStaff.getLevel(stack) / 10.0
        return when (skillBase) {
            Skills.MAGIC -> floor(scaledLevel * 15).toInt() + 5
            Skills.WILL -> floor(scaledLevel * 10).toInt() + 5
            else -> 0
        }
    }
}
