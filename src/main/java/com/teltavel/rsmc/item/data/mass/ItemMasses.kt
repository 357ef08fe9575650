/*
 * Finds a stack's mass through a provider registered for its item, giving 0.0 when no provider is
 * registered.
 */
package com.teltavel.rsmc.item.data.mass

import net.minecraft.item.Item
import net.minecraft.item.ItemStack

object ItemMasses {

    private val itemMass = HashMap<Item, MassProvider>()

    fun setMass(item: Item, provider: MassProvider) {
        // The first provider set for an item is kept, and later calls for that item are ignored.
        itemMass.putIfAbsent(item, provider)
    }

    fun getMass(stack: ItemStack): Double {
        return itemMass[stack.item]?.getMass(stack) ?: 0.0
    }

}
