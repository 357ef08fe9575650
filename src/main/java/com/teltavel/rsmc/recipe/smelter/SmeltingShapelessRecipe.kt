package com.teltavel.rsmc.recipe.smelter

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.GenericInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack
import net.minecraftforge.items.wrapper.InvWrapper
import kotlin.math.ceil
import kotlin.math.sqrt

/**
 * A smelter recipe class that defines additional methods and, to the best
 * of its ability to, resembles when a ShapelessRecipe would be matched.
 *
 * @property requirements
 *   Class defining a set of requirements that must be met by the player in
 *   order for them to use this recipe.
 * @property input
 *   The input items required to craft this recipe.
 * @property output
 *   The results of this recipe.
 * @property cookTime
 *   How long it takes to craft this item. Will be used as the default value
 *   for the [getCookTime] method that pertains to [ISmeltingRecipe].
 * @property successRate
 *   A numeric representation of how likely it is that the recipe will succeed.
 *   A value of 1.0 means the recipe will succeed 100% of the time. A value of
 *   0.0 will mean that the recipe will always fail.
 */
class SmeltingShapelessRecipe(
    private val requirements: SkillRequirements,
    override val input: Array<ItemStack>,
    override val output: Array<ItemStack>,
    private val cookTime: Int = SmeltingRecipeManager.calculateCookTime(input),
    private val successRate: Double = 1.0
) : ISmeltingRecipe {
    /**
     * Smallest square grid that holds every input: 3 inputs give a square root of 1.73, so width
     * is 2.
     */
    override val width: Int = ceil(sqrt(input.size.toDouble())).toInt()
    /**
     * Rows needed at that width: 3 inputs give height 2, and 5 inputs give width 3 and height 2.
     * With no inputs, both come out as 0.
     */
    override val height: Int = ceil(input.size.toDouble().div(width)).toInt()

    /**
     * Reads only slots 0 to 2 and skips stacks for which func_190926_b is true, so a recipe with
     * more than three inputs never matches.
     */
    private fun getItems(items: IInventory) : List<ItemStack> =
        mutableListOf<ItemStack>().apply {
            (0..2).forEach { slot ->
                val stack = items.func_70301_a(slot)
                if (!stack.func_190926_b()) add(stack)
            }
        }

    override fun canPlayerAccess(player: PlayerEntity) =
        requirements.canAccess(player)

    override fun matches(inventory: IInventory): Boolean {
        val list = getItems(inventory).toMutableList()

        // The counts must agree first, so one extra stack in those slots rejects the recipe.
        if (list.size != input.size) return false

        /** Using the inventory items, iterate through all the specified
         *  inputs for this recipe and try to find a match from the inventory.
         *  If there's a successful match, remove the item from the list
         *  to prevent repeated use of the same item. If there's no match,
         *  stop iterating and return false.
         */
        input.forEach {
            // A slot may hold more than the input asks for, but never less.
            val item = list.find { stack ->
                stack.func_77973_b() == it.func_77973_b() &&
                        stack.func_190916_E() >= it.func_190916_E()
            } ?: return false

            list.remove(item)
        }

        return list.isEmpty()
    }

    /**
     * Builds a new array on every call rather than handing out output itself.
     */
    override fun getCraftingResult(inventory: IInventory): Array<ItemStack> =
        Array(output.size) { index -> output[index].func_77946_l() }

    override fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity) {
        requirements.applyAll(player)
    }

    override fun consumeInputs(inv: IInventory) {
        input.forEach { stack -> GenericInventoryManager(InvWrapper(inv)).consumeItem(stack) }
    }

    override fun getCookTime(inv: IInventory, player: PlayerEntity): Int = cookTime

    override fun getSuccessRate(inv: IInventory, player: PlayerEntity): Double = successRate
}
