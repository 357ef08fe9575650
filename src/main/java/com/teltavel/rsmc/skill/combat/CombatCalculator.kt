/*
 * Sums the stat bonuses an entity wears and combines them with skill levels, fighting styles and
 * active prayers into a hit chance. getWornStats walks the vanilla armour slots, both hands and
 * the custom slots, adding each skill's nonzero stat per stack. calcHitChance reads its totals
 * through getTotalWorn, which asks the entity's equipment data rather than calling getWornStats.
 * Both calcHitChance and calculateShouldHit return values between 0.0 and 1.0.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.prayer.PrayerBase
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand
import kotlin.math.exp

object CombatCalculator {

    fun getWornStats(entity: LivingEntity): List<Pair<SkillBase, Int>> {
        val worn = hashMapOf<SkillBase, Int>()
        val equipment = entity.getRsmc().equipment.inventory

        // A held item counts only when it has weapon details that accept it for that hand;
        // otherwise the fallback stack takes its place, so the item's own stats are left out.
        val mainHand = entity.func_184586_b(Hand.MAIN_HAND).let { rawMainHand ->
            rawMainHand
                .getWeaponDetails()
                ?.takeIf { it.isValidFor(rawMainHand, Hand.MAIN_HAND) }
                ?.let { rawMainHand }
                ?: ItemStack.field_190927_a
        }
        val offHand = entity.func_184586_b(Hand.OFF_HAND).let { rawOffHand ->
            rawOffHand
                .getWeaponDetails()
                ?.takeIf { it.isValidFor(rawOffHand, Hand.OFF_HAND) }
                ?.let { rawOffHand }
                ?: ItemStack.field_190927_a
        }

        // Get stats of all gear (armour, weapons)
        val armour = listOf(
            entity.func_184582_a(EquipmentSlotType.HEAD),
            entity.func_184582_a(EquipmentSlotType.CHEST),
            entity.func_184582_a(EquipmentSlotType.LEGS),
            entity.func_184582_a(EquipmentSlotType.FEET),
            mainHand,
            offHand,
            // Rsmc Custom Slots
            equipment.cape,
            equipment.gloves,
            equipment.neck,
            equipment.hand,
            equipment.ammo
        )

        // Add up sum of different gear stats
        armour.forEach { stack ->
            val itemStats = stack.getItemStats()
            // Stacks without item stats add nothing, and a skill gets an entry only once some
            // stack gives it a nonzero stat.
            itemStats?.let { stats ->
                Skills.skills.forEach { skill ->
                    val stat = stats.get(skill, stack)
                    if(stat != 0) worn[skill] = worn.getOrDefault(skill, 0) + stat
                }
            }
        }

        // Sorting with SkillOrder gives the result a set skill order instead of hash-map order.
        return worn.toList().sortedWith(SkillOrder<Pair<SkillBase, Int>>())
    }

    fun getTotalWorn(entity: LivingEntity, base: SkillBase): Int {
        return entity.getRsmc().equipment.getTotalWorn(entity, base)
    }

    fun canAttackerFight(attacker: LivingEntity, victim: LivingEntity): Boolean {
        // Non-player attackers can always fight.
        if(attacker !is PlayerEntity) return true

        // If the victim was spawned, a player can't fight it.
        if(victim.persistentData.func_74767_n("WasSpawned")) return false

        return true
    }

    /**
     * @return chance, 0.0 - 1.0
     */
    fun calcHitChance(attacker: LivingEntity, victim: LivingEntity, combatType: CombatType): Double {
        // Effective levels drive the first curve and worn, style and prayer bonuses drive the
        // second; the two probabilities are multiplied.
        val attackerLevel = attacker.getRsmc().skills.getSkill(combatType.accuracySkill).effectiveLevel
        val victimLevel = victim.getRsmc().skills.getSkill(combatType.protectiveSkill).effectiveLevel

        val attackerBonus = getTotalWorn(attacker, combatType.accuracySkill)
        val victimBonus = getTotalWorn(victim, combatType.protectiveSkill)

        val attackerStyleBonus = attacker.getRsmc().equipment.fightingStyle.accuracy
        val victimStyleBonus = victim.getRsmc().equipment.fightingStyle.defense

        val attackerPrayerBonus = attacker.getBoost(combatType) { prayerBase: PrayerBase, entity: LivingEntity, type: CombatType ->
            prayerBase.getAccuracyBoost(entity, type)
        }
        val victimPrayerBonus = victim.getBoost(combatType) { prayerBase: PrayerBase, entity: LivingEntity, type: CombatType ->
            prayerBase.getDefensiveBoost(entity, type)
        }

        // This is a logistic curve on the level gap with scale 20: equal levels give 0.5, and a
        // gap of +20 gives about 0.73.
        val firstCurveChance = 1.0 / (1.0 + exp(-(attackerLevel - victimLevel) / 20.0))

        val statBonus = attackerBonus - victimBonus
        val styleBonus = 2*(attackerStyleBonus - victimStyleBonus)
        // Prayer boosts are Doubles weighted by 125, style differences are weighted by 2, and worn
        // stats count one to one before the shared scale of 50.
        val prayerBonus = 125*(attackerPrayerBonus - victimPrayerBonus)

        val secondarySigmoid = 1.0 / (1.0 + exp(-(statBonus + styleBonus + prayerBonus) / 50.0))

        // The product never exceeds either curve; with equal levels and no bonus difference it is
        // 0.5 * 0.5 = 0.25.
        return firstCurveChance * secondarySigmoid
    }

    /**
     * Adds the block's result for every active prayer of the receiver, giving 0.0 when none are
     * active.
     */
    private inline fun LivingEntity.getBoost(combatType: CombatType, block: (PrayerBase, LivingEntity, CombatType) -> Double): Double {
        var boost = 0.0
        this.getRsmc().prayer.activePrayers.forEach {
            boost += block.invoke(it, this, combatType)
        }
        return boost
    }

    /**
     * @return random value in 0.0 until 1.0
     */
    fun calculateShouldHit(attacker: LivingEntity): Double {
        // The roll is drawn from the attacker's own random source.
        return attacker.func_70681_au().nextDouble()
    }

}
