package com.teltavel.rsmc.skill

import com.teltavel.rsmc.skill.guide.SkillGuide
import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/**
 * One kind of skill. [colors] are ARGB: first the primary (tooltip background, first firework), second the secondary (border, second firework).
 */
open class SkillBase(val name: String, val colors: Pair<Int, Int>) {
    val displayName: ITextComponent get() = TranslationTextComponent("skill.$name")
    val skillGuide = SkillGuide()

    open fun onLevelChange(previous: Int, current: Int, entity: LivingEntity) {}

    override fun toString() = name
}
