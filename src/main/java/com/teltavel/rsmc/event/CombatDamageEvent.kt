package com.teltavel.rsmc.event

import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

/** Posted when a combat hit of [amount] from [attacker] with [type] is about to hurt the victim (entityLiving); cancel to stop it. */
class CombatDamageEvent(
    victim: LivingEntity,
    val attacker: LivingEntity?,
    val type: CombatType,
    var amount: Float
) : LivingEvent(victim) {
    override fun isCancelable() = true
}
