package com.teltavel.rsmc.skill.combat.fightingstyle

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/**
 * A way of fighting: bonuses to accuracy, power and defense, and where the XP of a hit goes.
 * [speed] multiplies the weapon's attack time.
 */
abstract class FightingStyle(val name: String, val accuracy: Double, val power: Double, val defense: Double, val speed: Double) {
    val displayName: ITextComponent get() = TranslationTextComponent("fighting_style.$name")

    /** Gives [attacker] the XP for [damage] dealt with [type]. */
    abstract fun onDamageDealt(attacker: LivingEntity, type: CombatType, damage: Float)
}

/** All style XP goes to the skill [target] picks from the combat type; a third as much goes to Constitution. */
class FightingTargeted(
    name: String, accuracy: Double, power: Double, defense: Double,
    private val target: (CombatType) -> SkillBase,
    private val experience: (LivingEntity, SkillBase, Double) -> Unit,
    private val constitution: (LivingEntity, Double) -> Unit
) : FightingStyle(name, accuracy, power, defense, 1.0) {
    override fun onDamageDealt(attacker: LivingEntity, type: CombatType, damage: Float) {
        val xp = damage * type.experience
        experience(attacker, target(type), xp)
        constitution(attacker, xp / 3)
    }
}

/** Style XP is handed out by [experience] from the combat type; a third as much goes to Constitution. */
class FightingControlled(
    name: String, accuracy: Double, power: Double, defense: Double, speed: Double,
    private val experience: (LivingEntity, CombatType, Double) -> Unit,
    private val constitution: (LivingEntity, Double) -> Unit
) : FightingStyle(name, accuracy, power, defense, speed) {
    override fun onDamageDealt(attacker: LivingEntity, type: CombatType, damage: Float) {
        val xp = damage * type.experience
        experience(attacker, type, xp)
        constitution(attacker, xp / 3)
    }
}
