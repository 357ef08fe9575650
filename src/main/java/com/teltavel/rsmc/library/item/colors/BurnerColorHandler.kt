/*
 * Tints incense burners by layer: layer 0 always takes the metal colour, and any other layer is
 * white unless a burner at the given position holds a herb.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.block.BlockState
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IEnviromentBlockReader

/** Incense burners: the metal [color] (layer 0) and the colour of the herb put in (layer 1). */
class BurnerColorHandler(private val color: Int) : BlockColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int = if (layer == 0) color else Colors.COLOR_WHITE

    override fun getColor(state: BlockState, world: IEnviromentBlockReader?, pos: BlockPos?, layer: Int): Int {
        if (layer == 0) return color
        // The world or position may be null, and a tile entity of another type casts to null, so
        // each of these cases falls back to white.
        val burner = pos?.let { world?.getTileEntity(it) } as? TileEntityBurner
        return burner?.herb?.color ?: Colors.COLOR_WHITE
    }
}
