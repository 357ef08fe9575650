/*
 * Maps items to values; set overwrites, get gives null for unknown items.
 */
package com.teltavel.rsmc.skill.herblore.data

import net.minecraft.item.Item

/** Herblore data keyed by item. */
class Registry<T> {
    private val entries = HashMap<Item, T>()

    fun get(item: Item): T? = entries[item]

    fun set(item: Item, t: T) {
        entries[item] = t
    }
}
