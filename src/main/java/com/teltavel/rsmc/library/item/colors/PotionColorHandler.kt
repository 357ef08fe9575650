package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.item.ItemStack

/** Potions: the liquid (layer 1) in the colour the crucible stored on the potion. */
object PotionColorHandler : ItemColorDelegate {
    /**
     * Only layer 1 is tinted, and only when the tag holds a "color" key.
     */
    override fun getColor(stack: ItemStack, layer: Int): Int =
        if (layer == 1 && stack.tag?.contains("color") == true) stack.tag!!.getInt("color") else Colors.COLOR_WHITE
}
