package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.block.BlockState
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IEnviromentBlockReader

/** Growing plants: one colour per layer, turned to the dead or diseased colour while the plant is. */
class PlantColorHandler(private vararg val colors: Int) : BlockColorDelegate {
    /**
     * The item form ignores plant health; layers past the given colours are white.
     */
    override fun getColor(stack: ItemStack, layer: Int): Int = colors.getOrElse(layer) { Colors.COLOR_WHITE }

    override fun getColor(state: BlockState, world: IEnviromentBlockReader?, pos: BlockPos?, layer: Int): Int {
        // A non-white result from CropColorHandler wins; white means this layer falls back to its
        // own colour.
        val health = CropColorHandler.getColor(state, world, pos, layer)
        return if (health != Colors.COLOR_WHITE) health else colors.getOrElse(layer) { Colors.COLOR_WHITE }
    }
}
