/*
 * A cancelable event for catching fish, in which listeners can change success and cooldown or
 * replace the stacks in the output array.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

class CatchFishEvent(
    entity: LivingEntity,
    val output: Array<ItemStack>,
    var success: Double,
    var cooldown: Long
) : RSMCEntityEvent(entity) {
    override fun isCancelable(): Boolean = true
}
