package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

/** Posted when [fruit] and [water] are made into [result]; listeners may change the counts. */
class JuiceFruitEvent(entity: LivingEntity, val fruit: ItemStack, val water: ItemStack, val result: ItemStack, var cooldown: Long) : RSMCEntityEvent(entity) {
    override fun isCancelable() = true
}
