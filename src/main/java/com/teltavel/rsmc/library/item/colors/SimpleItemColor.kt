package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.item.ItemStack

/** One fixed colour per layer; white past the last. */
class SimpleItemColor(private val colors: IntArray) : ItemColorDelegate {
    /**
     * getOrElse also covers negative layers, so no layer index throws here.
     */
    override fun getColor(stack: ItemStack, layer: Int): Int = colors.getOrElse(layer) { Colors.COLOR_WHITE }
}
