package com.teltavel.rsmc.recipe.artisan

/** Joins the shape rows as they are. */
object ArtisanRecipeManagerAddShapedRecipeSClosure : (String) -> CharSequence {
    override fun invoke(row: String): CharSequence = row
}
