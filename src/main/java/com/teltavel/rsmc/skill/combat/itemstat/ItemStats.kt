package com.teltavel.rsmc.skill.combat.itemstat

import com.teltavel.rsmc.skill.SkillBase
import net.minecraft.item.ItemStack

/** Bonuses a worn or held item gives to each skill. */
interface ItemStats {
    fun get(skillBase: SkillBase, stack: ItemStack): Int
}
