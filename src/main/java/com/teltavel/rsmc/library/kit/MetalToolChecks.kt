/*
 * Named function objects that hold a MetalItemKit and forward to its bow test on item stacks, or
 * to its shovel, hatchet or pickaxe test on block states.
 */
package com.teltavel.rsmc.library.kit

import net.minecraft.block.BlockState
import net.minecraft.item.ItemStack

internal class BowCheck(private val kit: MetalItemKit) : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = kit.isBow(stack)
}

internal class SpadeCheck(private val kit: MetalItemKit) : (BlockState) -> Boolean {
    /**
     * The spade check forwards to shovelCheck.
     */
    override fun invoke(state: BlockState) = kit.shovelCheck(state)
}

internal class HatchetCheck(private val kit: MetalItemKit) : (BlockState) -> Boolean {
    override fun invoke(state: BlockState) = kit.hatchetCheck(state)
}

internal class PickaxeCheck(private val kit: MetalItemKit) : (BlockState) -> Boolean {
    override fun invoke(state: BlockState) = kit.pickaxeCheck(state)
}
