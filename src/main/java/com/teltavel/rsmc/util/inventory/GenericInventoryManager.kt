/*
 * Counts, takes and stores items across a list of item handlers, visiting handlers in order and
 * slots in order. Stacks match on item and NBT tag, not count. Inserting fills matching stacks
 * across all handlers first, then empty slots.
 */
package com.teltavel.rsmc.util.inventory

import net.minecraft.item.ItemStack
import net.minecraftforge.items.IItemHandler

/** An [InventoryManager] over item handlers, used in order. */
open class GenericInventoryManager(private val handlers: List<IItemHandler>) : InventoryManager {

    constructor(vararg handlers: IItemHandler) : this(handlers.toList())

    /**
     * Two empty stacks never match; counts are ignored.
     */
    protected fun matches(wanted: ItemStack, stack: ItemStack) =
        !stack.isEmpty && !wanted.isEmpty && stack.item == wanted.item && ItemStack.areItemStackTagsEqual(wanted, stack)

    override fun getCount(stack: ItemStack) = handlers.sumOf { h ->
        (0 until h.slots).sumOf { slot -> h.getStackInSlot(slot).let { if (matches(stack, it)) it.count else 0 } }
    }

    /**
     * Returns how many could not be taken, 0 when the whole amount was removed.
     */
    override fun consumeItem(stack: ItemStack, amount: Int): Int {
        var remaining = amount
        for (h in handlers) for (slot in 0 until h.slots) {
            if (remaining <= 0) return 0
            if (matches(stack, h.getStackInSlot(slot))) remaining -= h.extractItem(slot, remaining, false).count
        }
        return remaining
    }

    /**
     * True only when the whole stack fit.
     */
    override fun addItem(stack: ItemStack) = insert(stack, handlers).isEmpty

    /** Merges [stack] into matching stacks, then empty slots; returns what did not fit. */
    protected fun insert(stack: ItemStack, into: List<IItemHandler>): ItemStack {
        // Works on a copy, so the caller's stack is left as it was.
        var rest = stack.copy()
        // The false pass merges into matching stacks; the true pass then fills empty slots.
        for (emptySlots in listOf(false, true)) for (h in into) for (slot in 0 until h.slots) {
            if (rest.isEmpty) return rest
            val current = h.getStackInSlot(slot)
            // insertItem returns what did not fit, which becomes the new rest.
            if (if (emptySlots) current.isEmpty else matches(rest, current)) rest = h.insertItem(slot, rest, false)
        }
        return rest
    }
}
