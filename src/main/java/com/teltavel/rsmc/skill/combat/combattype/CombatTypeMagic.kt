package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.CombatCalculator
import net.minecraft.entity.LivingEntity

/**
 * Magic: a spell's own damage ([amount]) grows with the power skill, worn power bonus and prayer; without a spell it hits like the others.
 */
class CombatTypeMagic(
    name: String,
    accuracySkill: SkillBase,
    powerSkill: SkillBase,
    defensiveSkill: SkillBase,
    protectiveSkill: SkillBase,
    experience: Double
) : CombatType(name, accuracySkill, powerSkill, defensiveSkill, protectiveSkill, experience) {

    override fun calculateDamage(attacker: LivingEntity, victim: LivingEntity, amount: Float): Float {
        if (amount <= 0f) return super.calculateDamage(attacker, victim, amount)
        val data = attacker.getRsmc()
        val level = data.skills.getSkill(powerSkill).effectiveLevel
        val prayer = data.prayer.activePrayers.sumOf { it.getPowerBoost(attacker, this) }
        val worn = CombatCalculator.getTotalWorn(attacker, powerSkill)
        return amount * (1 + (level * (1 + prayer) + worn) / 100.0).toFloat()
    }
}
