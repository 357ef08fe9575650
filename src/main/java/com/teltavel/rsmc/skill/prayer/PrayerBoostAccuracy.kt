/*
 * Prayer that adds a fixed accuracy amount, with its drain taken from pointsPerSecond.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.entity.LivingEntity

class PrayerBoostAccuracy(
    name: String,
    requirements: SkillRequirements,
    private val boost: CombatType,
    private val amount: Double,
    pointsPerSecond: Double
) : PrayerBase(name, requirements, pointsPerSecond) {

    override fun getAccuracyBoost(entity: LivingEntity, type: CombatType): Double {
        // Matching is by accuracySkill rather than CombatType equality, so any type that shares
        // that skill also gets the amount.
        return if (boost.accuracySkill == type.accuracySkill) amount else 0.0
    }
}
