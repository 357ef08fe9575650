package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityPotionCrucible
import net.minecraft.entity.player.PlayerInventory

/** A player's crucible: liquid, herb and ingredient slots, and the potion they brew into (shown only). */
class ContainerCrucible(windowId: Int, inv: PlayerInventory, val tile: TileEntityPotionCrucible) : ContainerStation(
    ContainerRegistry.crucible, windowId, inv, tile.getInventory(inv.player.gameProfile.id),
    listOf(30 to 35, 48 to 35, 66 to 35, 124 to 35),
    { tile.getProgressFloat(inv.player.gameProfile.id) }, { tile.updateRecipe(inv.player) }, inputs = 3
)
