package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityAnvil
import net.minecraft.entity.player.PlayerInventory

/** A player's 3×3 smithing grid at an anvil; progress comes from hammer hits on the anvil. */
class ContainerSmithingAnvil(windowId: Int, inv: PlayerInventory, val tile: TileEntityAnvil) : ContainerStation(
    ContainerRegistry.smithing_anvil, windowId, inv, tile.getInventory(inv.player.gameProfile.id), GRID,
    { tile.getProgressFloat(inv.player.gameProfile.id) }, { tile.updateRecipe(inv.player) }
)
