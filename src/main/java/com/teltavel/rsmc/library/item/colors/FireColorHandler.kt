package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.block.BlockState
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IEnviromentBlockReader

/** Fires: the logs (layer 0) in the colour of the wood the fire was lit from; flames untinted. */
object FireColorHandler : BlockColorDelegate {
    /**
     * The item form is never tinted, on any layer.
     */
    override fun getColor(stack: ItemStack, layer: Int): Int = Colors.COLOR_WHITE

    /**
     * Searches the wood kits on every call; a fire block in no kit, or any layer but 0, stays
     * white.
     */
    override fun getColor(state: BlockState, world: IEnviromentBlockReader?, pos: BlockPos?, layer: Int): Int =
        if (layer == 0) ItemLibrary.woodKits.firstOrNull { it.fire == state.block }?.color ?: Colors.COLOR_WHITE else Colors.COLOR_WHITE
}
