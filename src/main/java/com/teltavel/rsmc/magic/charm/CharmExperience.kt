/*
 * Scales the exp of each gain event this charm receives by 1 + charm power and charges the jewelry
 * for that gain.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.GainExpEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.item.ItemStack
import kotlin.math.ceil

/**
 * Charm, that increases any xp gain by the value specified on the charm.
 */
object CharmExperience : CharmEventRegister {
    override fun registerBehaviors(charm: CharmBase) {
        charm[GainExpEvent::class] = { charm, item, event -> onExpGain(charm, item, event) }
    }

    private fun onExpGain(charm: Charm, item: ItemStack, event: GainExpEvent) {
        val multiplier = 1.0 + charm.getPower(item)
        event.exp *= multiplier

        // Charges follow the exp before the boost, one per 10 rounded up, so 25 originalExp costs
        // 3 charges at any power.
        val charges = ceil(event.originalExp / 10).toInt()
        ItemJewelry.useCharges(item, charges, event.entityLiving)
    }
}
