/*
 * Shaped artisan-table recipe built on the shared grid helpers: findShape decides whether the grid
 * matches, consumeShape removes the inputs at the offset it finds, and copyAll copies the outputs
 * on each craft so the stored stacks are not handed out.
 */
package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.recipe.GridRecipe
import com.teltavel.rsmc.recipe.consumeShape
import com.teltavel.rsmc.recipe.copyAll
import com.teltavel.rsmc.recipe.findShape
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

/**
 * A fixed width × height pattern of inputs, row-major, that may sit at any offset in the 3×3 grid;
 * GridRecipe also lets the guides read it.
 */
class ArtisanShapedRecipe(
    private val requirements: SkillRequirements,
    override val width: Int,
    override val height: Int,
    override val input: Array<ItemStack>,
    override val output: Array<ItemStack>,
    private val craftTime: Int
) : ArtisanRecipe, GridRecipe {
    override fun canPlayerAccess(player: PlayerEntity) = requirements.canAccess(player)
    override fun matches(inv: IInventory) = findShape(inv, width, height, input) != null
    override fun getCraftTime(inv: IInventory, player: PlayerEntity) = craftTime
    override fun getCraftingResult(inv: IInventory) = copyAll(output)
    override fun onRecipeCompleted(inv: IInventory, player: PlayerEntity) = requirements.applyAll(player)
    override fun consumeInputs(inv: IInventory) = consumeShape(inv, width, height, input)
}
