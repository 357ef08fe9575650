package com.teltavel.rsmc.recipe.anvil

/** Joins the shape rows as they are. */
object RowAsIs : (String) -> CharSequence {
    /**
     * Identity: rows are joined without trimming or padding.
     */
    override fun invoke(row: String): CharSequence = row
}
