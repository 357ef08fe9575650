package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityCharmingTable
import net.minecraft.entity.player.PlayerInventory

/** A player's 3×3 grid at a charming table. */
class ContainerCharmingTable(windowId: Int, inv: PlayerInventory, val tile: TileEntityCharmingTable) : ContainerStation(
    ContainerRegistry.charming_table, windowId, inv, tile.getInventory(inv.player), GRID,
    { tile.getProgressFloat(inv.player) }, { tile.updateRecipe(inv.player) }
)
