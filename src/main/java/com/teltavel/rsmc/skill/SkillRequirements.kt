/*
 * Keeps an ordered list of skill level and experience requirements and checks a living entity
 * against them. Entries are added through chained require calls, then read by the access checks,
 * the throttled failure message, tooltip lines and applyAll, which passes each entry to
 * onComplete. A player for whom func_184812_l_ holds passes every check. Instances are ordered by
 * their highest single required level.
 */
package com.teltavel.rsmc.skill

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TextFormatting
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World

class SkillRequirements: Comparable<SkillRequirements>
{
    private val skillData = ArrayList<SkillData>()

    fun use(block: (SkillData) -> Unit)
    {
        for (it in skillData)
            block(it)
    }

    fun require(skill: SkillBase, level: Int, experience: Double = 0.0): SkillRequirements
    {
        return require(SkillData(skill, level, experience))
    }

    fun require(skill: SkillBase, experience: Double): SkillRequirements
    {
        return require(SkillData(skill, 0, experience))
    }

    fun require(data: SkillData): SkillRequirements
    {
        skillData.add(data)
        return this
    }

    /**
     * This is the integer mean of the required levels; coerceAtLeast(1) prevents division by zero,
     * so an empty list gives 0, and levels 10 and 15 give 12.
     */
    val level: Int get() = skillData.sumBy { it.level } / skillData.size.coerceAtLeast(1)

    fun getRequirement(skill: SkillBase): SkillData?
    {
        return skillData.firstOrNull { it.skillBase == skill }
    }

    fun canAccess(entity: LivingEntity): Boolean
    {
        if (entity is PlayerEntity && entity.func_184812_l_())
            return true
        return getFailedRequirement(entity) == null
    }

    fun getFailedRequirement(entity: LivingEntity): SkillData?
    {
        if (entity is PlayerEntity && entity.func_184812_l_())
            return null
        // Only the first unmet entry in insertion order is reported.
        return skillData.firstOrNull { !it.canAccess(entity) }
    }

    fun checkAndNotify(world: World?, entity: LivingEntity): Boolean
    {
        val failedRequirement = getFailedRequirement(entity)
        if (failedRequirement != null)
        {
            val now = System.currentTimeMillis()
            // A stored deadline later than now suppresses the message, but the check still returns
            // false.
            if (entity.persistentData.func_74763_f("lastFailureNotify") > now)
                return false

            entity.persistentData.func_74772_a("lastFailureNotify", now + 4000) // 4 seconds

            // The deadline is set either way, but the message is sent only when world is null or
            // field_72995_K holds.
            if (world == null || world.field_72995_K)
                entity.func_145747_a(failedRequirement.failureText)
            return false
        }
        return true
    }

    fun applyAll(entity: LivingEntity, multiplier: Number = 1.0)
    {
        // The same multiplier, converted to Double, goes to every entry.
        skillData.forEach { it.onComplete(entity, multiplier.toDouble()) }
    }

    fun getTextComponents(entity: LivingEntity): List<StringTextComponent>
    {
        return skillData.map {
            val color = if (it.canAccess(entity)) TextFormatting.GREEN else TextFormatting.RED
            val translated =
            TranslationTextComponent("tooltip.skill.requirement", it.level, it.skillBase.displayName).func_150254_d()
            StringTextComponent(color.toString() + translated)
        }
    }

    override fun compareTo(other: SkillRequirements): Int
    {
        // An empty list counts as 0, so ordering uses the single highest level rather than the
        // average.
        val highest = skillData.maxOfOrNull { it.level } ?: 0
        val otherHighest = other.skillData.maxOfOrNull { it.level } ?: 0
        return highest.compareTo(otherHighest)
    }
}
