/*
 * Overhead prayer that reduces incoming damage of one combat type by rewriting the hurt event's
 * amount.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraftforge.event.entity.living.LivingHurtEvent

class PrayerProtect(
    name: String,
    requirements: SkillRequirements,
    private val protection: CombatType,
    pointsPerSecond: Double
) : PrayerBase(name, requirements, pointsPerSecond, true) {

    override fun damageReceived(event: LivingHurtEvent, victim: LivingEntity, attacker: LivingEntity, type: CombatType) {
        // Unlike the boost prayers, this compares whole CombatType values, so damage of any other
        // type passes through unchanged.
        if (protection != type) {
            return
        }

        // Player-versus-player damage is only halved, otherwise reduced by 75%; never below 1
        val factor = if (victim is PlayerEntity && attacker is PlayerEntity) 0.5f else 0.25f
        // For example, 10 damage from a mob becomes 2.5, 3 damage between players becomes 1.5, and
        // 2 damage from a mob becomes 0.5, which is then raised to 1.
        event.amount = maxOf(event.amount * factor, 1.0f)
    }
}
