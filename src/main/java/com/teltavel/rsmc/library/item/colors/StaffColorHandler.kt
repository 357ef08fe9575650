/*
 * Colors a plain staff item in two layers: layer 0 is white and layer 1 is its wood color. No
 * wood, or any other layer, gives 0.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate

import net.minecraft.item.ItemStack

object StaffColorHandler : ItemColorDelegate {

    override fun getColor(stack: ItemStack, layer: Int): Int {
        return when (layer) {
            0 -> Colors.COLOR_WHITE
            // Unlike the elemental staff handler, getWood here takes the whole stack rather than
            // its tag data.
            1 -> ItemStaff.getWood(stack)?.color ?: 0
            else -> 0
        }
    }

}
