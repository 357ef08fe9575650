/*
 * Supplies the function objects that FightingTargeted and FightingControlled call on each hit.
 * Target pickers choose a skill from the combat type, experience classes hand XP to skills, and
 * constitution classes give the Constitution share. All XP goes through giveXP into the entity's
 * rsmc skill data.
 */
package com.teltavel.rsmc.skill.combat.fightingstyle

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.entity.LivingEntity

/**
 * Looks up the entity's own record of the skill and adds the XP to it, passing the entity to
 * addXP.
 */
private fun LivingEntity.giveXP(skill: SkillBase, xp: Double) = getRsmc().skills.getSkill(skill).addXP(xp, this)

/** Gives the style XP to one skill. */
open class SkillExperience : (LivingEntity, SkillBase, Double) -> Unit {
    override fun invoke(entity: LivingEntity, skill: SkillBase, xp: Double) = entity.giveXP(skill, xp)
}

/** Gives Constitution XP. */
open class ConstitutionExperience : (LivingEntity, Double) -> Unit {
    override fun invoke(entity: LivingEntity, xp: Double) = entity.giveXP(Skills.CONSTITUTION, xp)
}

object AccurateTarget : (CombatType) -> SkillBase {
    override fun invoke(type: CombatType) = type.accuracySkill
}

object AggressiveTarget : (CombatType) -> SkillBase {
    override fun invoke(type: CombatType) = type.powerSkill
}

object DefensiveTarget : (CombatType) -> SkillBase {
    override fun invoke(type: CombatType) = type.defensiveSkill
}

/**
 * These subclasses add no behaviour; each one acts exactly like its parent class.
 */
class AccurateExperience : SkillExperience()
class AggressiveExperience : SkillExperience()
class DefensiveExperience : SkillExperience()
class AccurateConstitution : ConstitutionExperience()
class AggressiveConstitution : ConstitutionExperience()
class DefensiveConstitution : ConstitutionExperience()
class ControlledConstitution : ConstitutionExperience()
class RapidConstitution : ConstitutionExperience()

/** Controlled: the XP is shared evenly by accuracy, power and defence. */
class ControlledExperience : (LivingEntity, CombatType, Double) -> Unit {
    /**
     * Example: 30 XP from a hit gives 10 each to the type's accuracy, power and defensive skills,
     * and FightingControlled then gives another 10 to Constitution.
     */
    override fun invoke(entity: LivingEntity, type: CombatType, xp: Double) =
        listOf(type.accuracySkill, type.powerSkill, type.defensiveSkill).forEach { entity.giveXP(it, xp / 3) }
}

/** Rapid: all XP goes to accuracy. */
class RapidExperience : (LivingEntity, CombatType, Double) -> Unit {
    override fun invoke(entity: LivingEntity, type: CombatType, xp: Double) = entity.giveXP(type.accuracySkill, xp)
}
