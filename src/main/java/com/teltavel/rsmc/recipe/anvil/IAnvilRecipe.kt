package com.teltavel.rsmc.recipe.anvil

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

/** A smithing-anvil recipe, matched against the anvil's 3×3 grid and completed by hammer hits. */
interface IAnvilRecipe {
    fun canPlayerAccess(player: PlayerEntity): Boolean
    fun matches(inv: IInventory): Boolean
    fun getRequiredHits(inv: IInventory): Int
    fun getCraftingResult(inv: IInventory): Array<ItemStack>
    fun onRecipeCompleted(inv: IInventory, player: PlayerEntity)
    fun consumeInputs(inv: IInventory)
}
