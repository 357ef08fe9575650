package com.teltavel.rsmc.library.kit

import net.minecraft.block.BlockState
import net.minecraft.item.ItemStack

internal class MetalItemKitArrowClosure(private val kit: MetalItemKit) : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = kit.isBow(stack)
}

internal class MetalItemKitSpadeClosure(private val kit: MetalItemKit) : (BlockState) -> Boolean {
    override fun invoke(state: BlockState) = kit.shovelCheck(state)
}

internal class MetalItemKitHatchetClosure(private val kit: MetalItemKit) : (BlockState) -> Boolean {
    override fun invoke(state: BlockState) = kit.hatchetCheck(state)
}

internal class MetalItemKitPickaxeClosure(private val kit: MetalItemKit) : (BlockState) -> Boolean {
    override fun invoke(state: BlockState) = kit.pickaxeCheck(state)
}
