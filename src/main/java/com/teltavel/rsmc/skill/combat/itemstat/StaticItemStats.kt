/*
 * Keeps a table of per-skill bonuses that set fills; get ignores the stack and returns 0 for any
 * skill never set.
 */
package com.teltavel.rsmc.skill.combat.itemstat

import com.teltavel.rsmc.skill.SkillBase
import net.minecraft.item.ItemStack

/** Fixed bonuses per skill, whatever the stack. */
class StaticItemStats : ItemStats {
    private val stats = HashMap<SkillBase, Int>()

    fun set(skill: SkillBase, value: Int) {
        stats[skill] = value
    }

    override fun get(skillBase: SkillBase, stack: ItemStack): Int = stats[skillBase] ?: 0
}
