/*
 * Anvil recipe that strips the trim colour from one trimmed item. find accepts a grid with exactly
 * one filled slot whose stack has a trim colour. The result is a copy with the colour cleared, and
 * consuming empties that slot. It needs no skill, takes one hit and gives no experience.
 */
package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.item.getTrimColor
import com.teltavel.rsmc.item.setTrimColor
import com.teltavel.rsmc.recipe.gridSlots
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

/** Removes the trim from a single trimmed item on the anvil. */
class AnvilRecipeUntrimming : IAnvilRecipe {

    private fun find(inv: IInventory): Int? =
        gridSlots(inv).singleOrNull()?.takeIf { getTrimColor(inv.getStackInSlot(it)) != null }

    override fun canPlayerAccess(player: PlayerEntity) = true
    override fun matches(inv: IInventory) = find(inv) != null
    override fun getRequiredHits(inv: IInventory) = 1

    override fun getCraftingResult(inv: IInventory): Array<ItemStack> {
        val slot = find(inv) ?: return arrayOf()
        return arrayOf(inv.getStackInSlot(slot).copy().also { setTrimColor(it, null) })
    }

    override fun onRecipeCompleted(inv: IInventory, player: PlayerEntity) {}

    override fun consumeInputs(inv: IInventory) {
        inv.removeStackFromSlot(find(inv) ?: return)
        inv.markDirty()
    }
}
