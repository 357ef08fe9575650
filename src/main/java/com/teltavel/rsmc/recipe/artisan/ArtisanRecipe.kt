package com.teltavel.rsmc.recipe.artisan

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

/** A table recipe, matched against the table's 3×3 grid and crafted over [getCraftTime] ticks. */
interface ArtisanRecipe {
    fun canPlayerAccess(player: PlayerEntity): Boolean
    fun matches(inv: IInventory): Boolean
    fun getCraftTime(inv: IInventory, player: PlayerEntity): Int
    fun getCraftingResult(inv: IInventory): Array<ItemStack>
    fun onRecipeCompleted(inv: IInventory, player: PlayerEntity)
    fun consumeInputs(inv: IInventory)
}
