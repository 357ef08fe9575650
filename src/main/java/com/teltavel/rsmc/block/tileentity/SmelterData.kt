/*
 * Tracks the smelter's matched recipe, keeping progress only while the match stays the same.
 * Progress is measured against a cook time that may depend on both the inventory and the player.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.recipe.smelter.ISmeltingRecipe
import com.teltavel.rsmc.recipe.smelter.SmeltingRecipeManager
import net.minecraft.entity.player.PlayerEntity

/** A player's three smelter input slots; progress counts ticks. */
class SmelterData : StationData(3) {
    var currentRecipe: ISmeltingRecipe? = null
        private set

    fun updateRecipe(player: PlayerEntity) {
        currentRecipe = changeRecipe(currentRecipe, SmeltingRecipeManager.findMatchingRecipe(player, inventory))
    }

    fun consumeItems() {
        currentRecipe?.consumeInputs(inventory)
    }

    /**
     * Clamped to 1.0; 0.0 when no recipe matches.
     */
    fun getProgressPercent(player: PlayerEntity): Double =
        currentRecipe?.let { progress.toDouble() / it.getCookTime(inventory, player) }?.coerceAtMost(1.0) ?: 0.0
}
