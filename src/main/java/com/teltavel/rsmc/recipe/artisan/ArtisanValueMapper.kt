package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.recipe.GridRecipe
import com.teltavel.rsmc.util.ItemValueMappers

/** Values every table output from its inputs, except the recipes kept out of value mapping (storage blocks). */
object ArtisanValueMapper : () -> Unit {
    override fun invoke() {
        for (recipe in ArtisanRecipeManager.recipes) {
            // Recipes listed in unmappedRecipes are skipped, and so are recipes that are not grid
            // recipes. Empty slots are dropped before the inputs are valued.
            if (recipe in ArtisanRecipeManager.unmappedRecipes || recipe !is GridRecipe) continue
            ItemValueMappers.doRecipeMapping(recipe.input.filter { !it.isEmpty }.toTypedArray(), recipe.output)
        }
    }
}
