/*
 * Registers a CombatDamageEvent handler on the charm. When the attacker wears the jewel and hits
 * another entity with the chosen combat type, the damage is scaled up and five charges are spent.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.item.ItemStack

/** The wearer's hits of [combatType] deal up to 20% more damage. */
class CharmPower(private val combatType: CombatType) : CharmEventRegister {
    override fun registerBehaviors(charm: CharmBase) {
        charm[CombatDamageEvent::class] = ::onDamage
    }

    private fun onDamage(charm: Charm, source: ItemStack, event: CombatDamageEvent) {
        val attacker = event.attacker ?: return
        if (event.type != combatType || attacker == event.entityLiving || !attacker.wears(source)) return
        // For example, at power 0.5 the factor is 1 + 0.2 × 0.5 = 1.1, so 10 damage becomes 11.
        event.amount *= 1 + 0.2f * charm.getPower(source).toFloat()
        ItemJewelry.useCharges(source, 5, attacker)
    }
}
