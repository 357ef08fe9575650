package com.teltavel.rsmc.container.itemstack

import com.teltavel.rsmc.container.inventory.KEY_COUNT
import com.teltavel.rsmc.container.inventory.withoutCountTag
import net.minecraft.item.ItemStack

/** A view on an ItemStack whose count may exceed the stack size; count changes write through to [stack]. */
sealed class WrappedStack(val stack: ItemStack) {
    abstract var count: Int

    /** A plain copy without the virtual count, holding at most one stack's worth. */
    fun toRealStack(): RealStack = RealStack(stack.withoutCountTag).also { it.count = minOf(count, it.maxSlotCount) }

    /** A copy that keeps its count in the stack's tag. */
    fun toVirtualStack(): WrappedStack = VirtualStack(stack.withoutCountTag).also { it.count = count }
}

/** A stack counted as usual, by the ItemStack's own count. */
class RealStack(stack: ItemStack) : WrappedStack(stack) {
    override var count: Int
        get() = stack.count
        set(value) = stack.setCount(value)

    val maxSlotCount: Int get() = stack.maxStackSize
}

/** A stack of any size, its count kept in the tag "Count"; the ItemStack itself counts 1 (0 when empty). */
class VirtualStack(stack: ItemStack) : WrappedStack(stack) {
    override var count: Int
        get() = if (stack.isEmpty) 0 else stack.tag?.getInt(KEY_COUNT) ?: stack.count
        set(value) {
            stack.orCreateTag.putInt(KEY_COUNT, maxOf(value, 0))
            stack.setCount(if (value > 0) 1 else 0)
        }
}
