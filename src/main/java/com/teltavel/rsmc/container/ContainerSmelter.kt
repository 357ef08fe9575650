package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntitySmelter
import net.minecraft.entity.player.PlayerInventory

/** A player's three smelter input slots. */
class ContainerSmelter(windowId: Int, inv: PlayerInventory, val tile: TileEntitySmelter) : ContainerStation(
    ContainerRegistry.smelter, windowId, inv, tile.getInventory(inv.player), (0 until 3).map { 62 + it * 18 to 35 },
    { tile.getProgressFloat(inv.player) }, { tile.updateRecipe(inv.player) }
)
