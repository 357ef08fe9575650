/*
 * One instance exists per CombatType given to the constructor. On a missed attack of that type by
 * the wearer, a power-scaled roll may reroll the hit test lower, spending 5 charges.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.item.ItemStack

class CharmHitAccuracy(private val combatType: CombatType) : CharmEventRegister {

    override fun registerBehaviors(charm: CharmBase) {
        charm[HitChanceEvent::class] = ::onHitChance
    }

    private fun onHitChance(charm: Charm, source: ItemStack, event: HitChanceEvent) {
        val player = event.attacker

        // Ignores events where the attacker is also the target or does not wear this item.
        if (player == event.entityLiving || !player.wears(source)) return
        if (event.type != combatType) return
        // Only misses, where hitTest exceeds hitChance, are rerolled.
        if (event.hitTest <= event.hitChance) return

        // With power 1.0 the chance is 20%.
        if (player.func_70681_au().nextDouble() >= 0.2 * charm.getPower(source)) return

        // The new value falls in [0, 0.75).
        event.hitTest = player.func_70681_au().nextDouble() * 0.75 // more accurate...

        ItemJewelry.useCharges(source, 5, player)
    }
}
