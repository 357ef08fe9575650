package com.teltavel.rsmc.plugins.json.common

import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

/** A skill level (and the XP it gives) by skill name. */
class SkillDef(val skill: String, val level: Int, val experience: Double?) {
    /** Null for an unknown skill. */
    val skillData: SkillData?
        get() = Skills.skills.find { it.name == skill }?.let { SkillData(it, level, experience ?: 0.0) }
}

fun Array<SkillDef>?.toRequirements(): SkillRequirements =
    SkillRequirements().also { req -> this?.forEach { it.skillData?.let(req::require) } }
