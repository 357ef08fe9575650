/*
 * Combination recipe in which a tool stack used on an input stack makes one output. Both stacks
 * must equal the stored ones in item and tag. The output is copied for each craft, and completion
 * shrinks the passive stack by one while the tool is kept.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

/** A tool (active, kept) used on an input (passive, one used up), e.g. chisel on an uncut gem. */
class ToolCombinationRecipe(private val requirements: SkillRequirements, tool: ItemStack, input: ItemStack, output: ItemStack, override val craftTime: Long) : CombinationRecipe {

    override val inputs = tool to input
    override val outputs = arrayOf(output)

    override fun canPlayerAccess(active: ItemStack, passive: ItemStack, player: PlayerEntity) = requirements.canAccess(player)

    /**
     * Counts are not compared, so a stack of any size of the tool or input matches.
     */
    private fun check(stack: ItemStack, other: ItemStack) = ItemStack.areItemsEqual(stack, other) && ItemStack.areItemStackTagsEqual(stack, other)

    override fun matches(active: ItemStack, passive: ItemStack, inventory: InventoryManager) = check(active, inputs.first) && check(passive, inputs.second)

    override fun getCraftingResult(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity) =
        outputs.map { it.copy() }.toTypedArray()

    override fun onRecipeCompleted(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity) {
        passive.shrink(1)
        // Skill requirements are applied only on the logical server, never from the client's copy
        // of the world.
        if (!player.world.isRemote) requirements.applyAll(player)
    }
}
