/*
 * Registers a stamina handler that scales the stamina rate by the charm's power, raising positive
 * rates and shrinking negative ones, and spends one jewelry charge whenever the wearer's tick
 * count is a multiple of 20.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.StaminaEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.item.ItemStack
import kotlin.math.sign

object CharmAgile: CharmEventRegister {
    override fun registerBehaviors(charm: CharmBase) {
        charm.set(StaminaEvent::class, this::stamina)
    }

    private fun stamina(charm: Charm, source: ItemStack, event: StaminaEvent) {
        val sign = event.rate.sign.toInt()
        // A zero rate has no direction, so it is left untouched and costs no charge.
        if (sign == 0) return

        // E.g. at power 1.0 a rate of 4 becomes 5, but a rate of -4 becomes -3.
        event.rate *= (1 + sign * 0.25 * charm.getPower(source))

        if (event.entityLiving.ticksExisted % 20 == 0) {
            ItemJewelry.useCharges(source, 1, event.entityLiving)
        }
    }
}
