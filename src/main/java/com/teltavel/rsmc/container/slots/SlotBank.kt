package com.teltavel.rsmc.container.slots

import com.teltavel.rsmc.container.inventory.InventoryBank
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

/** A bank slot: holds a virtual stack of any size; taking from it gives real stacks. */
class SlotBank(inventory: InventoryBank, index: Int, x: Int, y: Int) : Slot(inventory, index, x, y) {
    override fun getSlotStackLimit() = Int.MAX_VALUE

    override fun getItemStackLimit(stack: ItemStack) = Int.MAX_VALUE
}
