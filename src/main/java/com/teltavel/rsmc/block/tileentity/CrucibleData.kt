/*
 * Rebuilds the crucible's preview potion in slot 3 from the three input slots each time
 * updateRecipe runs, and resets progress when the preview changes or disappears. The effect,
 * colour and potencies are stored as NBT on the preview under the companion's keys.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.item.getIngredient
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import com.teltavel.rsmc.skill.herblore.data.PotionIngredient
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

/**
 * A player's potion crucible: slot 0 a liquid (or an empty vial), slot 1 a clean herb, slot 2 an ingredient;
 * slot 3 shows the potion they brew into, which the crucible hands out when brewing is done.
 */
class CrucibleData : StationData(4) {
    /**
     * These are cached by updateRecipe, so onComplete awards XP for the last match even if the
     * slots have changed since.
     */
    private var liquid: PotionMixin? = null
    private var herb: PotionMixin? = null
    private var ingredient: PotionIngredient? = null

    fun updateRecipe(player: PlayerEntity) {
        val vial = inventory.getStackInSlot(0)
        liquid = HerbloreData.getLiquid(vial.item)
        herb = HerbloreData.getHerb(inventory.getStackInSlot(1).item)
        ingredient = inventory.getStackInSlot(2).getIngredient()
        // Local copies let the nullable properties smart-cast below.
        val herb = herb
        val ingredient = ingredient
        // An empty vial counts as a liquid with no mixin, so it adds no potency and no
        // requirement; the != false check lets a null liquid pass.
        val hasLiquid = liquid != null || (!vial.isEmpty && vial.item == ItemLibrary.item_empty_vial)
        val valid = hasLiquid && herb != null && ingredient != null &&
                liquid?.requirements?.canAccess(player) != false && herb.requirements.canAccess(player) && ingredient.canPlayerAccess(player)
        val potion = if (!valid) ItemStack.EMPTY else ItemStack(ItemLibrary.item_potion_3).also {
            val tag = it.orCreateTag
            // The !! calls hold because valid already required herb and ingredient to be non-null.
            tag.putString(KEY_EFFECT, ingredient!!.potionEffect.name)
            // Potencies add: herb plus liquid, with a missing liquid adding 0.
            tag.putDouble(KEY_STATIC_POTENCY, herb!!.staticPotency.toDouble() + (liquid?.staticPotency?.toDouble() ?: 0.0))
            tag.putDouble(KEY_DYNAMIC_POTENCY, herb.dynamicPotency.toDouble() + (liquid?.dynamicPotency?.toDouble() ?: 0.0))
            tag.putInt(KEY_COLOR, ingredient.color)
        }
        val previous = inventory.getStackInSlot(3)
        // An empty or different preview resets progress and replaces slot 3; an identical preview
        // keeps progress running.
        if (potion.isEmpty || !ItemStack.areItemStackTagsEqual(previous, potion) || previous.item != potion.item) {
            resetProgress()
            inventory.setInventorySlotContents(3, potion)
        }
    }

    /** Herblore XP for the herb, the liquid and the ingredient used. */
    fun onComplete(player: PlayerEntity) {
        herb?.requirements?.applyAll(player)
        liquid?.requirements?.applyAll(player)
        ingredient?.onUse(player)
    }

    fun consumeItems() {
        // Takes one item from each input slot and clears the preview.
        for (slot in 0..2) inventory.decrStackSize(slot, 1)
        inventory.setInventorySlotContents(3, ItemStack.EMPTY)
    }

    companion object {
        const val KEY_EFFECT = "effect"
        const val KEY_STATIC_POTENCY = "staticPotency"
        const val KEY_DYNAMIC_POTENCY = "dynamicPotency"
        const val KEY_COLOR = "color"
    }
}
