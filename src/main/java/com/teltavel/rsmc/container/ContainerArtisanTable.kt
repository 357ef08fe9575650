package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityArtisanTable
import net.minecraft.entity.player.PlayerInventory

/** A player's 3×3 grid at an artisan table. */
class ContainerArtisanTable(windowId: Int, inv: PlayerInventory, val tile: TileEntityArtisanTable) : ContainerStation(
    ContainerRegistry.artisan_table, windowId, inv, tile.getInventory(inv.player), GRID,
    { tile.getProgressFloat(inv.player) }, { tile.updateRecipe(inv.player) }
)
