package com.teltavel.rsmc.recipe.world

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.block.Block
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * A simple world recipe is a recipe that has a set required item, control item, and possibly resulting item or properties.
 * @property requirements
 *  SkillRequirements class defining requirements the player has to meet in order to use the recipe.
 * @property target
 *  The clicked against state of the world recipe
 * @property heldItem
 *  The item the player is holding in their hand for this recipe
 * @property inputs
 *  The items that will be consumed from the player's inventory on successful usage of the world recipe
 * @property results
 *  The items that will be granted to the player on successful usage of the world recipe
 */
class SimpleWorldRecipe(
    private val requirements: SkillRequirements,
    private val target: Block,
    private val heldItem: Item,
    private val inputs: Array<ItemStack>,
    private val results: () -> Array<ItemStack>
) : WorldRecipe {

    override fun apply(world: World, pos: BlockPos, stack: ItemStack, player: PlayerEntity): Boolean {
        if(!requirements.canAccess(player)) return false
        val state = world.func_180495_p(pos)
        if(state.func_177230_c() != target) return false
        // The held item is only taken if it also appears in inputs.
        if(stack.func_77973_b() != heldItem) return false
        val inv = PlayerInventoryManager(player)
        // Every input must be present before any skill, item or result change is made.
        if(inputs.any { !inv.hasItem(it) }) return false

        requirements.applyAll(player)
        // results is called on each success, so its stacks are built per use rather than once at
        // construction.
        results().forEach {
            inv.addItem(it)
        }

        // Consumption comes last, after skills are applied and results are granted.
        inputs.forEach {
            inv.consumeItem(it)
        }

        return true
    }
}
