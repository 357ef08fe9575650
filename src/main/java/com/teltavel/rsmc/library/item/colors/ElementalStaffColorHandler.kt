/*
 * Colors the layers of an elemental staff item from the stack's tag data. Layer 0 is white, 1 the
 * wood color, 2 the rune color and 3 the trim color. A missing value or any other layer gives 0.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.item.getTrimColor
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate

import net.minecraft.item.ItemStack

object ElementalStaffColorHandler : ItemColorDelegate {

    override fun getColor(stack: ItemStack, layer: Int): Int {
        return when (layer) {
            0 -> Colors.COLOR_WHITE
            1 -> ItemElementalStaff.getWood(stack.func_77978_p())?.color ?: 0
            2 -> ItemElementalStaff.getRune(stack.func_77978_p())?.color ?: 0
            // Without a trim color, layer 3 shows the rune color. For example, an untrimmed staff
            // repeats its rune color here, and gets 0 if the rune is missing too.
            3 -> getTrimColor(stack) ?: ItemElementalStaff.getRune(stack.func_77978_p())?.color ?: 0
            else -> 0
        }
    }

}
