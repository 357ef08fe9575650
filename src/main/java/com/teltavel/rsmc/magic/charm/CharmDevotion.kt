/*
 * Multiplies the amount gained from scattering ashes and burying bones by floor(3 × power) + 1 and
 * spends 10 charges per event. Only the ashes handler also divides the cooldown by 1 + power.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.BuryBonesEvent
import com.teltavel.rsmc.event.skill.ScatterAshesEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.item.ItemStack

/**
 * Charm that multiplies the prayer gained from burying bones and scattering ashes.
 */
object CharmDevotion : CharmEventRegister {
    override fun registerBehaviors(charm: CharmBase) {
        charm[ScatterAshesEvent::class] = { charm, item, event -> onAshesScattered(charm, item, event) }
        charm[BuryBonesEvent::class] = { charm, item, event -> onBonesCovered(charm, item, event) }
    }

    private fun onAshesScattered(charm: Charm, item: ItemStack, event: ScatterAshesEvent) {
        val power = charm.getPower(item)
        // Power 0.5 gives 1.5, truncated to 1, plus 1, so the amount doubles. Any power below 1/3
        // leaves the amount unchanged.
        event.amount *= ((3 * power).toInt() + 1)
        event.cooldown = (event.cooldown / (1 + power)).toLong()
        ItemJewelry.useCharges(item, 10, event.entityLiving)
    }

    private fun onBonesCovered(charm: Charm, item: ItemStack, event: BuryBonesEvent) {
        val power = charm.getPower(item)
        event.amount *= ((3 * power).toInt() + 1)
        ItemJewelry.useCharges(item, 10, event.entityLiving)
    }
}
