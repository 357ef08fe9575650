/*
 * Artisan-table recipe that turns a lone untrimmed skill cape into a copy of trimmed after 200
 * ticks. find accepts a grid with exactly one filled slot holding the cape item whose tag has no
 * true trimmed flag, and a missing tag counts as untrimmed.
 */
package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.recipe.gridSlots
import com.teltavel.rsmc.skill.SkillData
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

/** Trims a skill cape (NBT "trimmed") alone on the table, for a player with the skill at [data]'s level. */
class ArtisanRecipeSkillCapeTrim(private val untrimmed: ItemStack, private val trimmed: ItemStack, private val data: SkillData) : ArtisanRecipe {

    private fun find(inv: IInventory): Int? = gridSlots(inv).singleOrNull()?.takeIf {
        val stack = inv.getStackInSlot(it)
        stack.item == untrimmed.item && stack.tag?.getBoolean("trimmed") != true
    }

    override fun canPlayerAccess(player: PlayerEntity) = data.canAccess(player)
    override fun matches(inv: IInventory) = find(inv) != null
    override fun getCraftTime(inv: IInventory, player: PlayerEntity) = 200
    /**
     * The result is a fresh copy of trimmed, so nothing from the input's tag carries over.
     */
    override fun getCraftingResult(inv: IInventory) = arrayOf(trimmed.copy())
    override fun onRecipeCompleted(inv: IInventory, player: PlayerEntity) = data.onComplete(player)

    override fun consumeInputs(inv: IInventory) {
        // Only one item is taken from the slot.
        inv.decrStackSize(find(inv) ?: return, 1)
        inv.markDirty()
    }
}
