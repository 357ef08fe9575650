/*
 * Gives the value of an item stack as a whole number.
 */
package com.teltavel.rsmc.item.data.value

import net.minecraft.item.ItemStack

interface ValueProvider {
    fun getValue(stack: ItemStack): Int
}
