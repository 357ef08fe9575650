package com.teltavel.rsmc.util.inventory

import net.minecraft.item.ItemStack

/** Counts, takes and gives items, matched by item and tag (the count of the given stack is ignored). */
interface InventoryManager {
    fun getCount(stack: ItemStack): Int

    fun hasItem(stack: ItemStack, amount: Int = stack.count): Boolean = getCount(stack) >= amount

    /** Takes up to [amount] of [stack]; returns how many could not be taken. */
    fun consumeItem(stack: ItemStack, amount: Int = stack.count): Int

    /** Puts [stack] in; returns true if all of it fitted. */
    fun addItem(stack: ItemStack): Boolean
}
