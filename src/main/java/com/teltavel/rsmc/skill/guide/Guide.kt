package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import net.minecraft.util.text.ITextComponent

/** One entry of a skill guide, ordered by level. */
interface Guide : Comparable<Guide> {
    /** Level from which the entry is unlocked. */
    val level: Int
    /** Chat line sent when the level is reached, if any. */
    val notification: ITextComponent?
    val tooltip: Tooltip

    fun render(screen: ScreenSkillGuide, x: Int, y: Int)

    override fun compareTo(other: Guide): Int = level.compareTo(other.level)
}
