/*
 * Copies the value of the vanilla item field_151008_G onto all six coloured feather items in
 * ItemLibrary when invoked, so each colour carries that same number.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.value
import net.minecraft.item.Items

internal object FeatherValueMapper : () -> Unit {
    override fun invoke() {
        setFeatherValues()
    }

    private fun setFeatherValues() {
        val value: Int = Items.field_151008_G.value
        ItemLibrary.item_feather_blue.value = value
        ItemLibrary.item_feather_cyan.value = value
        ItemLibrary.item_feather_green.value = value
        ItemLibrary.item_feather_orange.value = value
        ItemLibrary.item_feather_red.value = value
        ItemLibrary.item_feather_yellow.value = value
    }

}
