/*
 * Describes one attack style by the skills it uses for accuracy, power, defence and protection,
 * plus an experience value. It rolls damage from the attacker's power level, summed prayer power
 * boosts, fighting style power and worn power bonus.
 */
package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.CombatCalculator
import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import kotlin.math.max

open class CombatType(
    val name: String,
    val accuracySkill: SkillBase,
    val powerSkill: SkillBase,
    val defensiveSkill: SkillBase,
    val protectiveSkill: SkillBase,
    val experience: Double
) {

    fun getDisplayName(): ITextComponent = TranslationTextComponent("combat.$name")

    open fun calculateDamage(attacker: LivingEntity, victim: LivingEntity, amount: Float): Float {
        val attackerLevel = attacker.getRsmc().skills.getSkill(powerSkill).effectiveLevel
        val prayerBonus = calculatePrayer(attacker)
        val combatBonus = attackerLevel * (1 + prayerBonus) + 8 + attacker.getRsmc().equipment.fightingStyle.power

        val wornBonus = CombatCalculator.getTotalWorn(attacker, powerSkill).toDouble()
        // For example, power level 10, no prayer, style power 0 and worn bonus 16 give combatBonus
        // 18 and a maximum of 5 + 18 + 18*16/32 = 32.
        val effectiveMaxDamageAmount = 5 + combatBonus + (combatBonus * wornBonus) / 32
        
        // max keeps the bound at least 1 for nextInt, and toInt truncates, so the result runs from
        // 1 up to the truncated maximum.
        return attacker.func_70681_au().nextInt(max(1.0, effectiveMaxDamageAmount).toInt()) + 1f
    }

    private fun calculatePrayer(attacker: LivingEntity): Double {
        var bonus = 0.0
        attacker.getRsmc().prayer.activePrayers.forEach {
            bonus += it.getPowerBoost(attacker, this)
        }
        return bonus
    }

}
