package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.MakeFireEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.item.ItemStack

/** Fires are lit sooner: the wait until the next is cut by up to half. */
object CharmScorch : CharmEventRegister {
    override fun registerBehaviors(charm: CharmBase) {
        charm[MakeFireEvent::class] = ::onFire
    }

    private fun onFire(charm: Charm, source: ItemStack, event: MakeFireEvent) {
        event.cooldown = (event.cooldown / (1 + charm.getPower(source))).toLong()
        ItemJewelry.useCharges(source, 2, event.entityLiving)
    }
}
