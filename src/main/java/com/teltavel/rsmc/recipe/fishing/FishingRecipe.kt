package com.teltavel.rsmc.recipe.fishing

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/** A catch: what a fishing tool used on a source block may bring up. */
interface FishingRecipe {
    fun canPlayerAccess(player: PlayerEntity): Boolean
    /**
     * Checks only the source block and the tool. The player is checked separately by
     * canPlayerAccess.
     */
    fun matches(world: World, pos: BlockPos, tool: ItemStack): Boolean
    val result: Array<ItemStack>
    fun onRecipeCompleted(player: PlayerEntity)
    fun getCatchChance(player: PlayerEntity): Double
}
