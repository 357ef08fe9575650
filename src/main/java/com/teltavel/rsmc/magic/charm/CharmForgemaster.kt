/*
 * Cuts the required progress for smelter and anvil recipes when progress is queried. It bills 10
 * charges only when such a recipe is crafted, so progress alone costs nothing. Both handlers
 * ignore other recipe types.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.event.skill.ItemProgressEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.recipe.RecipeType
import net.minecraft.item.ItemStack

/**
 * Charm that reduces the progress needed for smelter and anvil recipes.
 */
object CharmForgemaster: CharmEventRegister {
    override fun registerBehaviors(charm: CharmBase) {
        charm[ItemProgressEvent::class] = { charm, item, event -> onItemProgress(charm, item, event) }
        charm[CraftItemEvent::class] = { charm, item, event -> onItemCrafted(charm, item, event)}
    }

    private fun onItemProgress(charm: Charm, item: ItemStack, event: ItemProgressEvent) {
        if (!isValidRecipe(event.recipeType)) return
        event.requiredProgress = modifyProgress(event.requiredProgress, charm.getPower(item))
    }

    private fun onItemCrafted(charm: Charm, item: ItemStack, event: CraftItemEvent) {
        if (!isValidRecipe(event.recipeType)) return
        ItemJewelry.useCharges(item, 10, event.entityLiving)
    }

    private fun isValidRecipe(recipeType: RecipeType) =
        recipeType == RecipeType.SMELTER || recipeType == RecipeType.ANVIL

    /**
     * A requirement of 100 at power 1 becomes 100 / 1.25 = 80, and the result is truncated toward
     * zero.
     */
    private fun modifyProgress(progress: Int, power: Double) = (progress / (1 + 0.25 * power)).toInt()
}
