/*
 * Tints crop blocks by the state of their farming tile entity. Dead crops get COLOR_PLANT_DEAD and
 * diseased crops get COLOR_PLANT_DISEASED. Every other case, including item stacks, stays
 * COLOR_WHITE.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate

import net.minecraft.block.BlockState
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IEnviromentBlockReader

object CropColorHandler : BlockColorDelegate {

    override fun getColor(state: BlockState, world: IEnviromentBlockReader?, pos: BlockPos?, layer: Int): Int {
        // Without a world or a position there is no tile to read, so the color falls back to
        // white.
        if (world == null || pos == null) {
            return Colors.COLOR_WHITE
        }
        // The as? cast gives null for any other tile type or for no tile, which leads to white.
        val tile = world.func_175625_s(pos) as? TileEntityFarming
        if (tile != null) {
            // Dead is checked before diseased, so a crop that is both shows the dead color.
            if (tile.isDead) {
                return Colors.COLOR_PLANT_DEAD
            } else if (tile.isDiseased) {
                return Colors.COLOR_PLANT_DISEASED
            } else {
                return Colors.COLOR_WHITE
            }
        } else {
            return Colors.COLOR_WHITE
        }
    }

    override fun getColor(stack: ItemStack, layer: Int): Int {
        return Colors.COLOR_WHITE
    }

}
