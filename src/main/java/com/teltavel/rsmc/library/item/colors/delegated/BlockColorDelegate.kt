package com.teltavel.rsmc.library.item.colors.delegated

import net.minecraft.block.BlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IEnviromentBlockReader

/** The tint of a block's model [layer]; as an item colour it also tints the block's item. */
interface BlockColorDelegate : ItemColorDelegate {
    /**
     * world and pos may be null, so implementations must work without them.
     */
    fun getColor(state: BlockState, world: IEnviromentBlockReader?, pos: BlockPos?, layer: Int): Int
}
