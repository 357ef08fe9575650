/*
 * A player's bank stores eight pages of 54 slots but exposes only the current page, so size,
 * isEmpty, reads and writes all act on the page picked by flipPages. Every stored stack is
 * virtual: its real count lives in the tag, so one slot can hold far more than a normal stack,
 * while the ItemStack itself counts 1. Taking out always yields real stacks of at most the item's
 * stack size. clear and the NBT methods cover all pages at once.
 */
package com.teltavel.rsmc.container.inventory

import com.teltavel.rsmc.data.RSMCData
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT

/** A player's bank: [PAGES] pages of [PAGE_SIZE] slots, one page shown at a time; every slot holds a virtual stack. */
class InventoryBank(val data: RSMCData) : IInventory {
    private val pages = Array(PAGES) { Array(PAGE_SIZE) { ItemStack.EMPTY } }
    var page = 0
        private set

    fun flipPages(delta: Int) {
        // Wraps in both directions: from page 0 with delta -1, (-1 % 8 + 8) % 8 gives 7.
        page = ((page + delta) % PAGES + PAGES) % PAGES
    }

    override fun getSizeInventory() = PAGE_SIZE

    override fun isEmpty() = pages[page].all { it.isEmpty }

    /**
     * Indices outside the page read as empty instead of throwing.
     */
    override fun getStackInSlot(index: Int): ItemStack = pages[page].getOrNull(index) ?: ItemStack.EMPTY

    /** Takes a real stack of up to [count] out of the virtual stack in [index]. */
    override fun decrStackSize(index: Int, count: Int): ItemStack {
        val wrapped = getStackInSlot(index).wrapped
        if (wrapped.stack.isEmpty || count <= 0) return ItemStack.EMPTY
        // Capped twice: a virtual count of 200 of a 64-stack item asked for 100 yields 64, leaving
        // 136.
        val taken = wrapped.toRealStack().also { it.count = minOf(count, it.count) }
        wrapped.count -= taken.count
        // Setting a virtual count to 0 empties the ItemStack, so the slot is reset to the shared
        // EMPTY.
        if (wrapped.stack.isEmpty) pages[page][index] = ItemStack.EMPTY
        return taken.stack
    }

    override fun removeStackFromSlot(index: Int): ItemStack =
        getStackInSlot(index).also { pages[page][index] = ItemStack.EMPTY }

    /** Stores a virtual copy, so the caller may go on changing the stack it passed. */
    override fun setInventorySlotContents(index: Int, stack: ItemStack) {
        if (index !in 0 until PAGE_SIZE) return
        // A real stack of 5 becomes a virtual stack with Count 5 and an ItemStack count of 1.
        pages[page][index] = if (stack.isEmpty) ItemStack.EMPTY else stack.wrapped.toVirtualStack().stack
    }

    override fun getInventoryStackLimit() = Int.MAX_VALUE

    override fun markDirty() {}

    override fun isUsableByPlayer(player: PlayerEntity) = true

    override fun clear() = pages.forEach { it.fill(ItemStack.EMPTY) }

    fun writeToNBT(nbt: CompoundNBT) {
        val list = ListNBT()
        pages.forEachIndexed { p, slots ->
            slots.forEachIndexed { i, stack ->
                if (!stack.isEmpty) list.add(stack.write(CompoundNBT()).also { it.putInt("Slot", p * PAGE_SIZE + i) })
            }
        }
        nbt.put("Items", list)
    }

    fun readFromNBT(nbt: CompoundNBT) {
        clear()
        for (element in nbt.getList("Items", 10)) {
            val tag = element as CompoundNBT
            val slot = tag.getInt("Slot")
            // ItemStack.read keeps the tag, so virtual counts come back intact; slots outside the
            // 432 are dropped.
            if (slot in 0 until PAGES * PAGE_SIZE) pages[slot / PAGE_SIZE][slot % PAGE_SIZE] = ItemStack.read(tag)
        }
    }

    companion object {
        const val PAGE_SIZE = 54
        const val PAGES = 8
    }
}
