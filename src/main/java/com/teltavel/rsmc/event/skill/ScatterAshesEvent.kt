package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.entity.LivingEntity

/** Posted when ashes are scattered: [amount] ashes used (and XP multiplier), [cooldown] ms until the next. */
class ScatterAshesEvent(entity: LivingEntity, var amount: Int, var cooldown: Long) : RSMCEntityEvent(entity) {
    override fun isCancelable() = true
}
