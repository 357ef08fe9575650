package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.recipe.GridRecipe
import com.teltavel.rsmc.util.ItemValueMappers

/** Values every smithed item from its bars (trimming recipes are skipped). */
object AnvilValueMapper : () -> Unit {
    override fun invoke() {
        // Recipes that are not grid recipes are skipped. Empty grid slots are dropped before the
        // inputs are valued.
        AnvilRecipeManager.recipes.filterIsInstance<GridRecipe>().forEach { recipe ->
            ItemValueMappers.doRecipeMapping(recipe.input.filter { !it.isEmpty }.toTypedArray(), recipe.output)
        }
    }
}
