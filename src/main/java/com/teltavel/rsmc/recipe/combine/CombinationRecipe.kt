/*
 * Describes recipes that combine an active and a passive stack. getCraftingResult must be read
 * before onRecipeCompleted, because the shown implementations reduce the input stacks there.
 * craftTime falls back to 20 unless it is overridden.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

interface CombinationRecipe {

    val inputs: Pair<ItemStack, ItemStack>

    val outputs: Array<ItemStack>

    val craftTime: Long get() = 20L

    fun canPlayerAccess(active: ItemStack, passive: ItemStack, player: PlayerEntity): Boolean

    fun matches(active: ItemStack, passive: ItemStack, inventory: InventoryManager): Boolean

    fun onRecipeCompleted(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity)

    fun getCraftingResult(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity): Array<ItemStack>

}
