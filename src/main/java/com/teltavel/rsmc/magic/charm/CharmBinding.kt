/*
 * Boosts rune crafting by raising the essence crafted and shortening the cooldown by the same
 * factor, then spends jewelry charges, twice as many when a talisman was used.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.RuneCraftEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.item.ItemStack

object CharmBinding: CharmEventRegister {
    override fun registerBehaviors(charm: CharmBase) {
        charm.set(RuneCraftEvent::class, this::onRuneCraft)
    }

    private fun onRuneCraft(charm: Charm, source: ItemStack, event: RuneCraftEvent) {
        // Canceled crafts are neither boosted nor charged.
        if (event.isCanceled) return
        val power = charm.getPower(source)
        // E.g. at power 0.5, 10 essence becomes 15 and a cooldown of 30 becomes 20; both results
        // truncate.
        event.essenceCrafted = (event.essenceCrafted * (1 + power)).toInt()
        event.cooldown = (event.cooldown / (1 + power)).toLong()

        ItemJewelry.useCharges(source, if (event.usedTalisman) 10 else 5, event.entityLiving)
    }
}
