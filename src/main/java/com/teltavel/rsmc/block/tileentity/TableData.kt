/*
 * Lets each table tile entity plug in its own recipe lookup. Recipe tracking, input consumption
 * and craft-time progress are shared, with the artisan lookup as the default.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.recipe.artisan.ArtisanRecipe
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipeManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory

/** A player's 3×3 grid on a crafting table (artisan by default); progress counts ticks. */
class TableData(
    private val findRecipe: (PlayerEntity, IInventory) -> ArtisanRecipe? = ArtisanRecipeManager::findMatchingRecipe
) : StationData(9) {
    private var currentRecipe: ArtisanRecipe? = null

    fun getCurrentRecipe() = currentRecipe

    fun updateRecipe(player: PlayerEntity) {
        // changeRecipe keeps progress only when the lookup returns an equal recipe, so lookups
        // that build new objects each time need value equality.
        currentRecipe = changeRecipe(currentRecipe, findRecipe(player, inventory))
    }

    fun consumeItems() {
        currentRecipe?.consumeInputs(inventory)
    }

    fun getProgressPercent(player: PlayerEntity): Double =
        currentRecipe?.let { progress.toDouble() / it.getCraftTime(inventory, player) }?.coerceAtMost(1.0) ?: 0.0
}
