/*
 * Hooks a CraftItemEvent handler that acts only on smelter recipes: it raises the event's success
 * value by half the charm's power and spends two charges.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.recipe.RecipeType
import net.minecraft.item.ItemStack

object CharmForging : CharmEventRegister {
    override fun registerBehaviors(charm: CharmBase) {
        charm[CraftItemEvent::class] = ::onItemSmelted
    }

    private fun onItemSmelted(charm: Charm, source: ItemStack, event: CraftItemEvent) {
        if (event.recipeType != RecipeType.SMELTER) return
        // With power 1.0 this adds 0.5. Other recipe types return before any charges are spent.
        event.success += 0.5 * charm.getPower(source)
        ItemJewelry.useCharges(source, 2, event.entityLiving)
    }
}
