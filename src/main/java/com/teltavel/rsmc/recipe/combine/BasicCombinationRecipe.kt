/*
 * Defines a single-output recipe that uses one unit from each input per completion. matches
 * compares both stacks to the inputs in order with check. getCraftingResult returns the output run
 * through func_77946_l. onRecipeCompleted lowers each stack's func_190916_E value by 1 and then
 * applies the skill requirements.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

class BasicCombinationRecipe(private val requirements: SkillRequirements, active: ItemStack, passive: ItemStack, output: ItemStack, override val craftTime: Long) : CombinationRecipe {

    override val inputs = active to passive
    override val outputs = arrayOf(output)

    override fun canPlayerAccess(active: ItemStack, passive: ItemStack, player: PlayerEntity) = requirements.canAccess(player)

    /**
     * Both library comparisons must hold, so if either fails the stack is rejected.
     */
    private fun check(stack: ItemStack, other: ItemStack) = ItemStack.func_179545_c(stack, other) && ItemStack.func_77970_a(stack, other)

    override fun matches(active: ItemStack, passive: ItemStack, inventory: InventoryManager) = check(active, inputs.first) && check(passive, inputs.second)

    override fun getCraftingResult(
        active: ItemStack,
        passive: ItemStack,
        inventory: InventoryManager,
        player: PlayerEntity
    ) = outputs.map { it.func_77946_l() }.toTypedArray()

    override fun onRecipeCompleted(
        active: ItemStack,
        passive: ItemStack,
        inventory: InventoryManager,
        player: PlayerEntity
    ) {
        passive.func_190920_e(passive.func_190916_E() - 1)
        active.func_190920_e(active.func_190916_E() - 1)
        // Skills are applied only when field_72995_K is false, and without an amount, unlike the
        // arrow recipe's per-batch call.
        if (!player.field_70170_p.field_72995_K) requirements.applyAll(player)
    }

}
