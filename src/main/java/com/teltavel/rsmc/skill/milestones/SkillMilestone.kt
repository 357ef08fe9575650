/*
 * Announces skill milestones to all players once per entity. Each SkillMilestone checks its own
 * condition against the entity's SkillSet, and announceOnce records the milestone key in that set
 * before sending, so a key that is already recorded stops the message.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillSet
import com.teltavel.rsmc.skill.Skills
import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/**
 * Implementations return quietly until their condition holds, then leave the announcement to
 * announceOnce.
 */
interface SkillMilestone {
    fun attemptTrigger(entity: LivingEntity, skill: Skill)
}

/**
 * Announces a reached milestone to every player on the server, once per entity (the reached keys are kept in its SkillSet).
 */
internal fun announceOnce(entity: LivingEntity, key: String, message: () -> ITextComponent) {
    // add returns false for a key already recorded, so the message is not built and not sent
    // again.
    if (!entity.getRsmc().skills.milestones.add(key)) return
    val text = message()
    val players = entity.server?.playerList
    // Without a server the text goes only to the entity itself.
    if (players != null) players.sendMessage(text) else entity.sendMessage(text)
}

/** One skill reaches [level]. */
class LevelMilestone(private val level: Int) : SkillMilestone {
    override fun attemptTrigger(entity: LivingEntity, skill: Skill) {
        if (skill.currentLevel < level) return
        // Keys include skill and level, e.g. "level.<skill name>.50", so each skill and level is
        // announced separately.
        announceOnce(entity, "level.${skill.skillBase.name}.$level") {
            TranslationTextComponent("info.milestone.level", entity.displayName, level, skill.skillBase.displayName)
        }
    }
}

/** The sum of all levels reaches [total]. */
class TotalLevelMilestone(private val total: Int) : SkillMilestone {
    override fun attemptTrigger(entity: LivingEntity, skill: Skill) {
        if (entity.getRsmc().skills.totalLevel < total) return
        announceOnce(entity, "total.$total") { TranslationTextComponent("info.milestone.total_level", entity.displayName, total) }
    }
}

/** Every skill reaches [level]. */
class AllSkillsTarget(private val level: Int) : SkillMilestone {
    override fun attemptTrigger(entity: LivingEntity, skill: Skill) {
        val skills: SkillSet = entity.getRsmc().skills
        // Checks every skill in Skills.skills; one below the level blocks the announcement.
        if (Skills.skills.any { skills.getSkill(it).currentLevel < level }) return
        announceOnce(entity, "all.$level") { TranslationTextComponent("info.milestone.all_skills", entity.displayName, level) }
    }
}
