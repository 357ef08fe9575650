/*
 * On one random roll against the charm's power, swaps each caught stack that has a cooking recipe
 * for its cooked item at the same count. Five charges are used only if some stack changed.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.CatchFishEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.recipe.cooking.CookingRecipes
import net.minecraft.item.ItemStack

/** With a chance of the charm's power, a catch comes out cooked. */
object CharmSearing : CharmEventRegister {
    override fun registerBehaviors(charm: CharmBase) {
        charm[CatchFishEvent::class] = ::onCatch
    }

    private fun onCatch(charm: Charm, source: ItemStack, event: CatchFishEvent) {
        val player = event.entityLiving
        // nextDouble lies in [0, 1), so power 0.3 passes 30% of rolls and power 1 or more always
        // passes.
        if (player.rng.nextDouble() >= charm.getPower(source)) return
        var cooked = false
        for ((i, stack) in event.output.withIndex()) {
            val recipe = CookingRecipes.getRecipe(stack.item) ?: continue
            event.output[i] = ItemStack(recipe.cooked, stack.count)
            cooked = true
        }
        if (cooked) ItemJewelry.useCharges(source, 5, player)
    }
}
