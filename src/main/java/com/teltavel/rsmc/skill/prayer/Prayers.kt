/*
 * Builds a fixed registry of prayers when the object is first used. For each of melee, ranged and
 * magic it registers nine boost prayers in three tiers, plus one protection prayer, keyed by name.
 * The LinkedHashMap keeps insertion order, so all lists the prayers grouped by combat type and
 * then by tier.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes

object Prayers {

    private val prayers = LinkedHashMap<String, PrayerBase>()

    init {
        prayers(CombatTypes.melee)
        prayers(CombatTypes.ranged)
        prayers(CombatTypes.magic)
    }

    /**
     * Returns a new snapshot list on each call, so callers cannot change the registry through it.
     */
    val all: List<PrayerBase> get() {
        return prayers.values.toList()
    }

    /**
     * Returns null when no prayer has that name.
     */
    operator fun get(name: String): PrayerBase? {
        return prayers[name]
    }

    private fun prayers(type: CombatType) {
        // Within each tier the level requirement rises by 3 from accuracy to power to defence. The
        // boost grows from 0.05 to 0.10 to 0.15, and the drain doubles each tier: 1/12, then 1/6,
        // then 1/3.
        register(PrayerBoostAccuracy("boost_accuracy_${type.name}_low", SkillRequirements().require(Skills.PRAYER, 0), type, 0.05, 1 / 12.0))
        register(PrayerBoostPower("boost_power_${type.name}_low", SkillRequirements().require(Skills.PRAYER, 4), type, 0.05, 1 / 12.0))
        register(PrayerBoostDefense("boost_defence_${type.name}_low", SkillRequirements().require(Skills.PRAYER, 7), type, 0.05, 1 / 12.0))

        register(PrayerBoostAccuracy("boost_accuracy_${type.name}_med", SkillRequirements().require(Skills.PRAYER, 16), type, 0.10, 1 / 6.0))
        register(PrayerBoostPower("boost_power_${type.name}_med", SkillRequirements().require(Skills.PRAYER, 19), type, 0.10, 1 / 6.0))
        register(PrayerBoostDefense("boost_defence_${type.name}_med", SkillRequirements().require(Skills.PRAYER, 22), type, 0.10, 1 / 6.0))

        register(PrayerBoostAccuracy("boost_accuracy_${type.name}_high", SkillRequirements().require(Skills.PRAYER, 33), type, 0.15, 1 / 3.0))
        register(PrayerBoostPower("boost_power_${type.name}_high", SkillRequirements().require(Skills.PRAYER, 36), type, 0.15, 1 / 3.0))
        register(PrayerBoostDefense("boost_defence_${type.name}_high", SkillRequirements().require(Skills.PRAYER, 39), type, 0.15, 1 / 3.0))

        register(PrayerProtect("protect_${type.name}", SkillRequirements().require(Skills.PRAYER, 50), type, 1 / 3.0))
    }

    private fun register(prayer: PrayerBase) {
        // Names embed type.name, so two combat types that share a name would throw here during
        // init.
        if (prayers.containsKey(prayer.name)) {
            throw IllegalArgumentException("${prayer.name} is already a prayer")
        }
        prayers[prayer.name] = prayer
    }
}
