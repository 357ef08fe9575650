package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.getTrimColor
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.item.ItemStack

/** Tools and weapons: a plain handle (layer 0), the metal [color] (layer 1) and the trim (layer 2) in the trim colour if trimmed. */
class ToolColorHandler(private val color: Int) : ItemColorDelegate {
    /**
     * Every layer other than 0 and 2 gets the metal colour.
     */
    override fun getColor(stack: ItemStack, layer: Int): Int = when (layer) {
        0 -> Colors.COLOR_WHITE
        // Untrimmed tools draw the trim in the metal colour.
        2 -> getTrimColor(stack) ?: color
        else -> color
    }
}
