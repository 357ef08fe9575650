/*
 * Keeps the anvil grid's matched recipe in step with progress through changeRecipe, and reports
 * progress as a share of the recipe's required hits.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.recipe.anvil.AnvilRecipeManager
import com.teltavel.rsmc.recipe.anvil.IAnvilRecipe
import net.minecraft.entity.player.PlayerEntity

/** A player's 3×3 smithing grid on an anvil; progress counts hammer hits. */
class AnvilData : StationData(9) {
    private var currentRecipe: IAnvilRecipe? = null

    fun getCurrentRecipe() = currentRecipe

    fun updateRecipe(player: PlayerEntity) {
        currentRecipe = changeRecipe(currentRecipe, AnvilRecipeManager.findMatchingRecipe(player, inventory))
    }

    fun consumeItems() {
        currentRecipe?.consumeInputs(inventory)
    }

    /**
     * 3 of 6 required hits gives 0.5; extra hits clamp to 1.0, and no recipe gives 0.0.
     */
    fun getProgressPercent(): Double =
        currentRecipe?.let { progress.toDouble() / it.getRequiredHits(inventory) }?.coerceAtMost(1.0) ?: 0.0
}
