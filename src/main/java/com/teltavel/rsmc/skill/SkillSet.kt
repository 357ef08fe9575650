/*
 * Holds one entity's skills, which skills the HUD tracks, which milestones have already been
 * announced, and the last XP message. Skills are created lazily on first access. The totals loop
 * over every registered skill, so they fill the map. Saving writes only the skills present.
 * Loading reads only the registered names it finds and leaves the other skills as they were.
 */
package com.teltavel.rsmc.skill

import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.nbt.StringNBT
import kotlin.math.max

/** The skills of one entity. */
class SkillSet {
    private val skills = LinkedHashMap<SkillBase, Skill>()

    /** Skills shown on the HUD. */
    val tracked = LinkedHashSet<SkillBase>()

    /** Keys of the milestones already announced. */
    val milestones = HashSet<String>()

    /** The last XP gain, for the HUD. */
    var lastExpMessage: SkillMessage? = null

    /**
     * Any read, even from totalLevel, creates and stores a Skill, so the next writeToNBT saves it.
     */
    fun getSkill(base: SkillBase): Skill = skills.getOrPut(base) { Skill(base) }

    operator fun get(base: SkillBase): Skill = getSkill(base)

    fun toggleTracked(base: SkillBase) {
        // remove reports whether the skill was there, so a single call either untracks or tracks.
        if (!tracked.remove(base)) tracked.add(base)
    }

    val totalLevel: Int get() = Skills.skills.sumOf { getSkill(it).currentLevel }

    /** Defence and health count a quarter each, the best attack style (accuracy + power) about a third. */
    val combatLevel: Int
        get() {
            fun lvl(base: SkillBase) = getSkill(base).currentLevel.toDouble()
            val defence = (lvl(Skills.DEFENCE) + lvl(Skills.EVASION) + lvl(Skills.WARDING)) / 3
            val base = 0.25 * (defence + lvl(Skills.CONSTITUTION) + lvl(Skills.PRAYER) / 2)
            val offence = max(lvl(Skills.ATTACK) + lvl(Skills.STRENGTH), max(lvl(Skills.RANGED) + lvl(Skills.SIGHT), lvl(Skills.MAGIC) + lvl(Skills.WILL)))
            // All levels 1: defence 1, base 0.25 × (1 + 1 + 0.5) = 0.625, offence 2, so 0.625 +
            // 0.65 = 1.275, which truncates to 1. All 99: base 61.875 plus 0.325 × 198 = 64.35
            // gives 126.
            return (base + 0.325 * offence).toInt()
        }

    fun writeToNBT(nbt: CompoundNBT) {
        skills.forEach { (base, skill) -> nbt.put(base.name, CompoundNBT().also(skill::writeToNBT)) }
        nbt.put(KEY_TRACKED, ListNBT().apply { tracked.forEach { add(StringNBT(it.name)) } })
        nbt.put(KEY_MILESTONES, ListNBT().apply { milestones.forEach { add(StringNBT(it)) } })
    }

    fun readFromNBT(nbt: CompoundNBT) {
        Skills.skills.forEach { if (nbt.contains(it.name)) getSkill(it).readFromNBT(nbt.getCompound(it.name)) }
        tracked.clear()
        // Type 8 asks for string entries, matching the StringNBT written above. Names with no
        // registered skill are dropped.
        nbt.getList(KEY_TRACKED, 8).forEach { name -> Skills.skills.firstOrNull { it.name == name.string }?.let(tracked::add) }
        milestones.clear()
        nbt.getList(KEY_MILESTONES, 8).forEach { milestones.add(it.string) }
    }

    private companion object {
        const val KEY_TRACKED = "tracked"
        const val KEY_MILESTONES = "milestones"
    }
}
