/*
 * Holds a fixed list of skill milestones, built once when the object is first accessed, and gives
 * each of them a chance to trigger for an entity and a skill.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.skill.Skill

import net.minecraft.entity.LivingEntity

object SkillMilestones {

    private val milestones = mutableListOf<SkillMilestone>()

    init {
        milestones += LevelMilestone(10)
        milestones += LevelMilestone(50)
        milestones += LevelMilestone(100)
        milestones += LevelMilestone(150)
        milestones += LevelMilestone(200)

        milestones += TotalLevelMilestone(50)
        milestones += TotalLevelMilestone(100)
        milestones += TotalLevelMilestone(250)
        milestones += TotalLevelMilestone(500)
        milestones += TotalLevelMilestone(1000)
        milestones += TotalLevelMilestone(2000)
        milestones += TotalLevelMilestone(5000)

        milestones += AllSkillsTarget(25)
        milestones += AllSkillsTarget(50)
        milestones += AllSkillsTarget(75)
        milestones += AllSkillsTarget(100)
        milestones += AllSkillsTarget(150)
        milestones += AllSkillsTarget(200)
    }

    /**
     * Every milestone is tried in the order it was added: the level ones first, then total level,
     * then all-skills. The list is private and is only filled in init.
     */
    fun triggerMilestones(entity: LivingEntity, skill: Skill) {
        milestones.forEach { it.attemptTrigger(entity, skill) }
    }

}
