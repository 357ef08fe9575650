package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

/** Posted when herbs are cleaned: [grimyHerb] is used up for [cleanHerb]; listeners may change both counts. */
class CleanHerbEvent(entity: LivingEntity, val grimyHerb: ItemStack, val cleanHerb: ItemStack, var cooldown: Long) : RSMCEntityEvent(entity) {
    override fun isCancelable() = true
}
