/*
 * Maps each item to one burial handler; registering an item again replaces its handler.
 */
package com.teltavel.rsmc.item.buriable

import net.minecraft.item.Item

object BurialHandlers {
    private val handlers = HashMap<Item, BurialHandler>()

    fun registerItem(item: Item, handler: BurialHandler) {
        handlers[item] = handler
    }

    fun getHandler(item: Item): BurialHandler? = handlers[item]
}
