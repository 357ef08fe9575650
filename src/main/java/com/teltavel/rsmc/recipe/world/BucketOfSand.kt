package com.teltavel.rsmc.recipe.world

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.item.ItemStack

/** What sand clicked with a bucket gives: a bucket of sand. */
object BucketOfSand : () -> Array<ItemStack> {
    /**
     * Builds a fresh stack on each call.
     */
    override fun invoke(): Array<ItemStack> = arrayOf(ItemStack(ItemLibrary.item_bucket_sand))
}
