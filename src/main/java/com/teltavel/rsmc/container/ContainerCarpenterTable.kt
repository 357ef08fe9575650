package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityCarpenterTable
import net.minecraft.entity.player.PlayerInventory

/** A player's 3×3 grid at a carpenter table. */
class ContainerCarpenterTable(windowId: Int, inv: PlayerInventory, val tile: TileEntityCarpenterTable) : ContainerStation(
    ContainerRegistry.carpenter_table, windowId, inv, tile.getInventory(inv.player), GRID,
    { tile.getProgressFloat(inv.player) }, { tile.updateRecipe(inv.player) }
)
