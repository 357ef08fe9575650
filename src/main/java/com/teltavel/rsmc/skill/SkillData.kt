/*
 * Describes a skill gate: a minimum level checked against the entity's boosted effective level,
 * plus experience granted when the gated action completes.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.getRsmc

import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

data class SkillData(val skillBase: SkillBase, val level: Int, val experience: Double) {

    val failureText: ITextComponent get() =
        TranslationTextComponent("info.skill.failed_requirement", skillBase.displayName, level)

    fun canAccess(entity: LivingEntity): Boolean = entity.getRsmc().skills.getSkill(skillBase).effectiveLevel >= level
    fun onComplete(entity: LivingEntity, multiplier: Double = 1.0) {
        // Experience is added only where field_72995_K is false and is scaled by the multiplier,
        // so experience 10 with multiplier 1.5 adds 15.
        if (entity.field_70170_p.field_72995_K) return

        entity.getRsmc().skills.getSkill(skillBase).addXP(multiplier * experience, entity)
    }

}
