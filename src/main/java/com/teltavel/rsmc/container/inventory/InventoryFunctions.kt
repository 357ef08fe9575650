package com.teltavel.rsmc.container.inventory

import com.teltavel.rsmc.container.itemstack.RealStack
import com.teltavel.rsmc.container.itemstack.VirtualStack
import com.teltavel.rsmc.container.itemstack.WrappedStack
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT

internal const val KEY_COUNT = "Count"

/** A view on this stack: virtual when its tag holds a "Count", else real. */
val ItemStack.wrapped: WrappedStack
    get() = if (tag?.contains(KEY_COUNT) == true) VirtualStack(this) else RealStack(this)

@JvmName("getWrappedStack")
fun ItemStack.getWrapped(): WrappedStack = wrapped

/** A copy of this stack without the virtual "Count" in its tag. */
val ItemStack.withoutCountTag: ItemStack
    get() = copy().also { copy ->
        val tag = copy.tag ?: return@also
        tag.remove(KEY_COUNT)
        if (tag.isEmpty) copy.tag = null
    }

/** Adds the 27 main slots from ([x], [y]) and the 9 hotbar slots 58 pixels below them. */
fun PlayerInventory.addPlayerSlots(x: Int, y: Int, addSlot: (Slot) -> Slot) {
    for (row in 0 until 3) for (column in 0 until 9)
        addSlot(Slot(this, column + row * 9 + 9, x + column * 18, y + row * 18))
    for (column in 0 until 9)
        addSlot(Slot(this, column, x + column * 18, y + 58))
}

/** Shift-click on slot [index]: from the first [own] slots into the player's 36 after them, from those into slots 0 until [into]. */
fun Container.transferSlot(player: PlayerEntity, index: Int, own: Int, into: Int, merge: (ItemStack, Int, Int, Boolean) -> Boolean): ItemStack {
    val slot = inventorySlots.getOrNull(index) ?: return ItemStack.EMPTY
    if (!slot.hasStack || !slot.canTakeStack(player)) return ItemStack.EMPTY
    val stack = slot.stack
    val before = stack.copy()
    val moved = if (index < own) merge(stack, own, own + 36, true) else merge(stack, 0, into, false)
    if (!moved) return ItemStack.EMPTY
    if (stack.isEmpty) slot.putStack(ItemStack.EMPTY) else slot.onSlotChanged()
    return before
}

/** Writes every non-empty slot of this inventory to [nbt]. */
fun IInventory.write(nbt: CompoundNBT) {
    val list = ListNBT()
    for (i in 0 until sizeInventory) {
        val stack = getStackInSlot(i)
        if (stack.isEmpty) continue
        list.add(stack.write(CompoundNBT()).also { it.putInt("Slot", i) })
    }
    nbt.put("Items", list)
}

/** Replaces the contents of this inventory with what [write] stored in [nbt]. */
fun IInventory.read(nbt: CompoundNBT) {
    clear()
    for (element in nbt.getList("Items", 10)) {
        val tag = element as CompoundNBT
        val slot = tag.getInt("Slot")
        if (slot in 0 until sizeInventory) setInventorySlotContents(slot, ItemStack.read(tag))
    }
}
