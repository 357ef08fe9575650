package com.teltavel.rsmc.skill.combat.fightingstyle

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.entity.LivingEntity

private fun LivingEntity.giveXP(skill: SkillBase, xp: Double) = getRsmc().skills.getSkill(skill).addXP(xp, this)

/** Gives the style XP to one skill. */
open class SkillExperience : (LivingEntity, SkillBase, Double) -> Unit {
    override fun invoke(entity: LivingEntity, skill: SkillBase, xp: Double) = entity.giveXP(skill, xp)
}

/** Gives Constitution XP. */
open class ConstitutionExperience : (LivingEntity, Double) -> Unit {
    override fun invoke(entity: LivingEntity, xp: Double) = entity.giveXP(Skills.CONSTITUTION, xp)
}

object FightingStylesAccurateClosure : (CombatType) -> SkillBase {
    override fun invoke(type: CombatType) = type.accuracySkill
}

object FightingStylesAggressiveClosure : (CombatType) -> SkillBase {
    override fun invoke(type: CombatType) = type.powerSkill
}

object FightingStylesDefensiveClosure : (CombatType) -> SkillBase {
    override fun invoke(type: CombatType) = type.defensiveSkill
}

class FightingStylesAccurateClosure2(styles: FightingStyles) : SkillExperience()
class FightingStylesAggressiveClosure2(styles: FightingStyles) : SkillExperience()
class FightingStylesDefensiveClosure2(styles: FightingStyles) : SkillExperience()
class FightingStylesAccurateClosure3(styles: FightingStyles) : ConstitutionExperience()
class FightingStylesAggressiveClosure3(styles: FightingStyles) : ConstitutionExperience()
class FightingStylesDefensiveClosure3(styles: FightingStyles) : ConstitutionExperience()
class FightingStylesControlledClosure2(styles: FightingStyles) : ConstitutionExperience()
class FightingStylesRapidClosure2(styles: FightingStyles) : ConstitutionExperience()

/** Controlled: the XP is shared evenly by accuracy, power and defence. */
class FightingStylesControlledClosure(styles: FightingStyles) : (LivingEntity, CombatType, Double) -> Unit {
    override fun invoke(entity: LivingEntity, type: CombatType, xp: Double) =
        listOf(type.accuracySkill, type.powerSkill, type.defensiveSkill).forEach { entity.giveXP(it, xp / 3) }
}

/** Rapid: all XP goes to accuracy. */
class FightingStylesRapidClosure(styles: FightingStyles) : (LivingEntity, CombatType, Double) -> Unit {
    override fun invoke(entity: LivingEntity, type: CombatType, xp: Double) = entity.giveXP(type.accuracySkill, xp)
}
