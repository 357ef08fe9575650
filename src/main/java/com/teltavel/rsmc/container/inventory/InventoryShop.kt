package com.teltavel.rsmc.container.inventory

import com.teltavel.rsmc.trading.EntityShops
import net.minecraft.inventory.Inventory
import net.minecraft.item.ItemStack

/** A shop's stock, for the shop registered under [key] in [EntityShops]; starts fully stocked. */
class InventoryShop(val key: List<*>) : Inventory(SIZE) {
    init {
        EntityShops.getItem(key)?.stockedItems?.forEach { (slot, item) ->
            if (slot in 0 until SIZE) setInventorySlotContents(slot, item.stack.copy())
        }
    }

    override fun isItemValidForSlot(index: Int, stack: ItemStack) = EntityShops.getItem(key)?.isItemValid(stack) ?: false

    /** Moves each stocked slot one item toward its stocked count; items sold into other slots go one by one. */
    fun normalizeStock() {
        val stocked = EntityShops.getItem(key)?.stockedItems ?: emptyMap()
        for (slot in 0 until SIZE) {
            val stack = getStackInSlot(slot)
            val target = stocked[slot]?.stack
            when {
                target == null -> if (!stack.isEmpty) stack.shrink(1)
                stack.isEmpty -> setInventorySlotContents(slot, target.copy().also { it.count = 1 })
                stack.item != target.item -> stack.shrink(1)
                stack.count < target.count -> stack.grow(1)
                stack.count > target.count -> stack.shrink(1)
            }
        }
        markDirty()
    }

    companion object {
        const val SIZE = 27
    }
}
