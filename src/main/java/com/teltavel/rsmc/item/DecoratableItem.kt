package com.teltavel.rsmc.item

import net.minecraft.item.Item
import net.minecraft.item.ItemStack

/** An item made from a base material that can be trimmed. */
interface DecoratableItem {
    fun getBaseItem(stack: ItemStack): Item
}
