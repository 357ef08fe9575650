/*
 * Decides whether a shop accepts an item stack. Stocked items are checked first by item type only,
 * ignoring count and NBT, and scripts are asked only when no stocked item matches.
 */
package com.teltavel.rsmc.trading

import com.teltavel.rsmc.plugins.PluginObject
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.scripts.ShopScript
import net.minecraft.item.ItemStack

class Shop(val stockedItems: Map<Int, StockedItem>, private val scripts: List<ShopScript>) : PluginObject {
    fun isItemValid(stack: ItemStack): Boolean {
        if (stockedItems.values.find { it.stack.item == stack.item } != null) return true
        val wrapper = ItemWrapper(stack)
        return scripts.find { it.isItemValid(wrapper) } != null
    }

    override fun onRemoved() {
        scripts.forEach(ShopScript::cleanup)
    }
}
