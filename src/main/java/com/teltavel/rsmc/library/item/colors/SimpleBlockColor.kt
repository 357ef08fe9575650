package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.block.BlockState
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IEnviromentBlockReader

/** One fixed colour per layer, for the block and its item; white past the last. */
class SimpleBlockColor(private val colors: IntArray) : BlockColorDelegate {
    /**
     * Negative or out-of-range layers give white rather than throwing.
     */
    override fun getColor(stack: ItemStack, layer: Int): Int = colors.getOrElse(layer) { Colors.COLOR_WHITE }

    /**
     * World and position are ignored, so the placed block always matches its item.
     */
    override fun getColor(state: BlockState, world: IEnviromentBlockReader?, pos: BlockPos?, layer: Int): Int =
        colors.getOrElse(layer) { Colors.COLOR_WHITE }
}
