/*
 * Gives a chance to turn an incoming hit of one combat type into a fresh 50% roll, spending 5
 * charges each time it triggers.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.item.ItemStack

class CharmDefense(private val combatType: CombatType) : CharmEventRegister {

    override fun registerBehaviors(charm: CharmBase) {
        charm[HitChanceEvent::class] = { charm, item, event -> onHitChance(charm, item, event) }
    }

    private fun onHitChance(charm: Charm, item: ItemStack, event: HitChanceEvent) {
        val victim = event.entityLiving
        if (event.attacker == victim || !victim.wears(item)) return
        if (event.type != combatType) return
        // Only hits that would already land, with the test below the chance, are rerolled, so
        // misses stay misses.
        if (event.hitTest >= event.hitChance) return
        // Power 1 triggers 20% of the time and power 0.5 triggers 10% of the time.
        if (victim.func_70681_au().nextDouble() >= 0.2 * charm.getPower(item)) return
        event.hitChance = 0.5
        event.hitTest = victim.func_70681_au().nextDouble()
        ItemJewelry.useCharges(item, 5, victim)
    }
}
