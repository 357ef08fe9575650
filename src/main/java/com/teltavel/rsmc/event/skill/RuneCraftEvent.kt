package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.entity.LivingEntity

/** Posted when [essenceCrafted] essence are crafted into runes, with or without a talisman. */
class RuneCraftEvent(entity: LivingEntity, var essenceCrafted: Int, var cooldown: Long, val usedTalisman: Boolean) : RSMCEntityEvent(entity) {
    override fun isCancelable() = true
}
