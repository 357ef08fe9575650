/*
 * Anvil recipe that recolours the trim of one gear item. find accepts exactly two filled grid
 * slots, one holding the trim item and the other a non-stackable item. Every other method works
 * from the slots find returns: matching, building a trimmed copy of the gear as the result, and
 * consuming one trim item while clearing the gear slot.
 */
package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.item.setTrimColor
import com.teltavel.rsmc.recipe.gridSlots
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

/** Trims one piece of gear (a non-stackable item) with [trimItem], giving it the trim colour [color]. */
class AnvilRecipeTrimming(private val trimItem: Item, private val color: Int, private val requirements: SkillRequirements) : IAnvilRecipe {

    /** (trim slot, gear slot), or null. */
    private fun find(inv: IInventory): Pair<Int, Int>? {
        val slots = gridSlots(inv)
        if (slots.size != 2) return null
        val trim = slots.firstOrNull { inv.getStackInSlot(it).item == trimItem } ?: return null
        // slots has two entries and trim is one of them, so first always finds the other and
        // cannot throw.
        val gear = slots.first { it != trim }
        val stack = inv.getStackInSlot(gear)
        // Rejecting trimItem here stops two trim items from matching, for example when the trim
        // item itself cannot stack.
        return if (stack.maxStackSize == 1 && stack.item != trimItem) trim to gear else null
    }

    override fun canPlayerAccess(player: PlayerEntity) = requirements.canAccess(player)
    override fun matches(inv: IInventory) = find(inv) != null
    /**
     * Hits are counted from the trim item alone, not from the gear being trimmed.
     */
    override fun getRequiredHits(inv: IInventory) = AnvilRecipeManager.calculateHits(arrayOf(ItemStack(trimItem)))

    override fun getCraftingResult(inv: IInventory): Array<ItemStack> {
        val (_, gear) = find(inv) ?: return arrayOf()
        return arrayOf(inv.getStackInSlot(gear).copy().also { setTrimColor(it, color) })
    }

    override fun onRecipeCompleted(inv: IInventory, player: PlayerEntity) = requirements.applyAll(player)

    override fun consumeInputs(inv: IInventory) {
        val (trim, gear) = find(inv) ?: return
        inv.decrStackSize(trim, 1)
        inv.removeStackFromSlot(gear)
        inv.markDirty()
    }
}
