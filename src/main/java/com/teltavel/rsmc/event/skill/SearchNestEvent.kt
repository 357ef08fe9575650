/*
 * A cancelable event for searching a nest item stack, in which listeners may change its cooldown.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

class SearchNestEvent(
    entity: LivingEntity,
    val nest: ItemStack,
    var cooldown: Long
): RSMCEntityEvent(entity) {
    override fun isCancelable(): Boolean = true
}
