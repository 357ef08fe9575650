/*
 * Gives a mass, as a Double, for an item stack.
 */
package com.teltavel.rsmc.item.data.mass

import net.minecraft.item.ItemStack

interface MassProvider {
    fun getMass(stack: ItemStack): Double
}
