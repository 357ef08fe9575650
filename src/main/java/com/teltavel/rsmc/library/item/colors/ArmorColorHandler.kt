package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.getTrimColor
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.item.ItemStack

/** Armour and capes: the material [color] on every layer, the trim (layer 2) in the anvil trim colour if trimmed. */
class ArmorColorHandler(private val color: Int) : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int = if (layer == 2) getTrimColor(stack) ?: color else color
}
