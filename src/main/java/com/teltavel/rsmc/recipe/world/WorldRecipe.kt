package com.teltavel.rsmc.recipe.world

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/** A recipe applied by right-clicking a block with an item; true if it applied. */
interface WorldRecipe {
    /**
     * A false result means the recipe did not apply to this block and stack.
     */
    fun apply(world: World, pos: BlockPos, stack: ItemStack, player: PlayerEntity): Boolean
}
