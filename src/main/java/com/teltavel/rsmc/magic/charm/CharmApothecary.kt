/*
 * Acts only on crucible recipes. One handler lowers the progress needed to finish a recipe. The
 * other raises the potency of each potion in the crafted output and may swap it for a four-dose
 * potion. Both take their bonus from the charm's power.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.event.skill.ItemProgressEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.RecipeType
import net.minecraft.item.ItemStack

object CharmApothecary: CharmEventRegister {
    override fun registerBehaviors(charm: CharmBase) {
        charm.set(ItemProgressEvent::class, this::potionTicks)
        charm.set(CraftItemEvent::class, this::onPotionBrewed)
    }

    private fun potionTicks(charm: Charm, source: ItemStack, event: ItemProgressEvent) {
        if (event.recipeType != RecipeType.CRUCIBLE) return

        // E.g. at power 1.0, 100 required progress becomes 100 / 1.25 = 80, and toInt truncates
        // any fraction.
        event.requiredProgress = (event.requiredProgress / (1 + 0.25 * charm.getPower(source))).toInt()
    }

    private fun onPotionBrewed(charm: Charm, source: ItemStack, event: CraftItemEvent) {
        if (event.recipeType != RecipeType.CRUCIBLE) return

        // At full power the bonus is 0.2, which multiplies potency by 1.2 and gives a 20% chance
        // of the four-dose upgrade.
        val bonus = charm.getPower(source) * 0.2

        for ((i, stack) in event.output.withIndex()) {
            if (stack.item is ItemPotion) {
                val tag = stack.orCreateTag
                // A missing key reads as 0.0, so a potion without stored potency stays at zero.
                val potPower = tag.getDouble("dynamicPotency")
                tag.putDouble("dynamicPotency", potPower * (1 + bonus))

                if (event.entityLiving.rng.nextDouble() < bonus) {
                    val fourDosePotion = ItemLibrary.item_potion_4.getStack()
                    // The replacement takes the tag that holds the potency raised just above.
                    fourDosePotion.tag = stack.tag
                    event.output[i] = fourDosePotion
                }

                // Each boosted potion costs ten charges, and the loop stops as soon as useCharges
                // returns true, so any later potions are left unchanged.
                if (ItemJewelry.useCharges(source, 10, event.entityLiving)) {
                    break
                }
            }
        }
    }
}
