/*
 * Describes a recipe that the smelter can run on its inventory: who may use it, whether the inputs
 * match, what it yields and consumes, how long it takes and how likely it is to succeed.
 */
package com.teltavel.rsmc.recipe.smelter

import com.teltavel.rsmc.recipe.GridRecipe
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

/** A smelter recipe over the smelter's input slots 0..2. */
interface ISmeltingRecipe : GridRecipe {
    fun canPlayerAccess(player: PlayerEntity): Boolean
    fun matches(inventory: IInventory): Boolean
    fun getCraftingResult(inventory: IInventory): Array<ItemStack>
    fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity)
    fun consumeInputs(inv: IInventory)
    fun getCookTime(inv: IInventory, player: PlayerEntity): Int
    /**
     * Takes the inventory and the player, so the rate can depend on either; SmeltingRecipeManager
     * supplies it per recipe at construction.
     */
    fun getSuccessRate(inv: IInventory, player: PlayerEntity): Double
}
