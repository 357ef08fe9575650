package com.teltavel.rsmc.library.item.colors.delegated

import net.minecraft.item.ItemStack

/** The 0xRRGGBB tint of an item's model [layer]. */
interface ItemColorDelegate {
    fun getColor(stack: ItemStack, layer: Int): Int
}
