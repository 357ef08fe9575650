package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.entity.LivingEntity

/** Posted when bones are buried; [amount] multiplies the Prayer XP. */
class BuryBonesEvent(entity: LivingEntity, var amount: Int) : RSMCEntityEvent(entity) {
    override fun isCancelable() = true
}
