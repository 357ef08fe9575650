/*
 * Keeps a heal amount per item in a map, where setting null removes the entry and an unset item
 * reads back as null.
 */
package com.teltavel.rsmc.item.data

import net.minecraft.item.Item

object HealingItems {

    private val items = HashMap<Item, Float>()

    fun setHealAmount(item: Item, healAmount: Float?) {
        if (healAmount == null) {
            items.remove(item)
        } else {
            items[item] = healAmount
        }
    }

    fun getHealAmount(item: Item) = items[item]
}
