package com.teltavel.rsmc.recipe.artisan

/** Joins the shape rows as they are. */
object RowAsIs : (String) -> CharSequence {
    override fun invoke(row: String): CharSequence = row
}
