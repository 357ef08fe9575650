/*
 * Combines two fixed stacks into outputs scaled by a batch amount, with one feather used from the
 * player's inventory per unit. matches accepts the pair only when both stacks equal the inputs in
 * order and at least one feather kind is present. getAmountToMake takes the smallest of the two
 * stack sizes and the feather total, which is capped at craftAmount. getCraftingResult scales the
 * outputs by that amount. onRecipeCompleted recomputes the amount, reduces both stacks, uses
 * feathers in array order and applies the skill requirements.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import kotlin.math.min

class ArrowCombinationRecipe(private val requirements: SkillRequirements, stack1: ItemStack, stack2: ItemStack, override val outputs: Array<ItemStack>, private val craftAmount: Int) : CombinationRecipe {

    /**
     * This is half the interface's default of 20.
     */
    override val craftTime = 10L
    override val inputs = stack1 to stack2

    /**
     * Array order sets the order in which feathers are summed and the order in which they are
     * used.
     */
    private val feathers = arrayOf(
        getStack(Items.field_151008_G),
        getStack(ItemLibrary.item_feather_red),
        getStack(ItemLibrary.item_feather_yellow),
        getStack(ItemLibrary.item_feather_orange),
        getStack(ItemLibrary.item_feather_blue),
        getStack(ItemLibrary.item_feather_green),
        getStack(ItemLibrary.item_feather_cyan)
    )

    override fun canPlayerAccess(active: ItemStack, passive: ItemStack, player: PlayerEntity) = requirements.canAccess(player)

    override fun matches(active: ItemStack, passive: ItemStack, inventory: InventoryManager): Boolean {
        // Order matters: active must equal the first input and passive the second, so a swapped
        // pair never matches.
        if (sameStacks(active, inputs.first) && sameStacks(passive, inputs.second)) {
            return feathers.any { inventory.hasItem(it) }
        }
        return false
    }
    private fun sameStacks(stack1: ItemStack, stack2: ItemStack): Boolean
        = ItemStack.func_179545_c(stack1, stack2) && ItemStack.func_77970_a(stack1, stack2)

    private fun getAmountToMake(active: ItemStack, passive: ItemStack, inventory: InventoryManager): Int {
        val amount1 = active.func_190916_E()
        val amount2 = passive.func_190916_E()
        // Example: stacks of 5 and 3 give 3, and 6 feathers with craftAmount 4 count as 4, so 3
        // are made.
        val minStack = min(amount1, amount2)
        val minFeather = getFeatherCount(inventory)
        return min(minStack, minFeather)
    }

    override fun getCraftingResult(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity): Array<ItemStack> {
        val amount = getAmountToMake(active, passive, inventory)
        // Each output's func_190916_E value is multiplied by amount, so a value of 2 with amount 3
        // becomes 6.
        return outputs.map { out -> out.func_77946_l().also { it.func_190920_e(it.func_190916_E() * amount) } }.toTypedArray()
    }

    override fun onRecipeCompleted(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity) {
        val amount = getAmountToMake(active, passive, inventory)
        active.func_190920_e(active.func_190916_E() - amount)
        passive.func_190920_e(passive.func_190916_E() - amount)
        useFeathers(inventory, amount)
        // Skills are applied with amount only when field_72995_K on the player's field_70170_p is
        // false.
        if (!player.field_70170_p.field_72995_K) requirements.applyAll(player, amount)
    }

    private fun useFeathers(inv: InventoryManager, amount: Int) {
        var remaining = amount
        feathers.forEach {
            // The return of consumeItem is treated as the count still owed and passed to the next
            // feather kind, and the loop stops once it reaches 0.
            remaining = inv.consumeItem(it, remaining)
            if (remaining == 0) return
        }
    }

    // Total feathers of any kind, capped at craftAmount
    private fun getFeatherCount(inv: InventoryManager) : Int {
        var featherCount = 0
        feathers.forEach {
            featherCount += inv.getCount(it)
            if(featherCount >= craftAmount) return craftAmount
        }
        return featherCount
    }
}
