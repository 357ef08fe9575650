/*
 * Shapeless artisan-table recipe: matchShapeless pairs each input with a distinct filled slot, and
 * consumeShapeless takes from those slots. width and height only lay the inputs out for readers of
 * GridRecipe.
 */
package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.recipe.GridRecipe
import com.teltavel.rsmc.recipe.consumeShapeless
import com.teltavel.rsmc.recipe.copyAll
import com.teltavel.rsmc.recipe.matchShapeless
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack
import kotlin.math.ceil
import kotlin.math.sqrt

class ArtisanShapelessRecipe(
    private val requirements: SkillRequirements,
    override val input: Array<ItemStack>,
    override val output: Array<ItemStack>,
    private val craftTime: Int
) : ArtisanRecipe, GridRecipe {
    /**
     * Near-square layout: 5 inputs give width ceil(√5) = 3 and height ceil(5 / 3) = 2.
     */
    override val width = ceil(sqrt(input.size.toDouble())).toInt()
    /**
     * With no inputs, width is 0 and 0.0 / 0 gives NaN, which toInt turns into 0.
     */
    override val height = ceil(input.size.toDouble() / width).toInt()

    override fun canPlayerAccess(player: PlayerEntity) = requirements.canAccess(player)
    override fun matches(inv: IInventory) = matchShapeless(inv, input) != null
    override fun getCraftTime(inv: IInventory, player: PlayerEntity) = craftTime
    override fun getCraftingResult(inv: IInventory) = copyAll(output)
    override fun onRecipeCompleted(inv: IInventory, player: PlayerEntity) = requirements.applyAll(player)
    override fun consumeInputs(inv: IInventory) = consumeShapeless(inv, input)
}
