/*
 * Hooks CombatDamageEvent so that a wearer who is hit deals a share of the damage back to the
 * attacker as thorns damage. It then spends charges equal to that share rounded up.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.item.ItemStack
import net.minecraft.util.DamageSource
import kotlin.math.ceil

/** Hits taken are returned to the attacker: 10% of the damage at full power. */
object CharmRecoil : CharmEventRegister {
    /**
     * Set while the thorns hit runs, so any CombatDamageEvent raised during it is skipped and two
     * wearers cannot recoil at each other without end.
     */
    private var recoiling = false

    override fun registerBehaviors(charm: CharmBase) {
        charm[CombatDamageEvent::class] = ::onDamage
    }

    private fun onDamage(charm: Charm, source: ItemStack, event: CombatDamageEvent) {
        val victim = event.entityLiving
        val attacker = event.attacker ?: return
        if (recoiling || attacker == victim || event.amount <= 0 || !victim.wears(source)) return
        // For example, 8 damage at power 0.5 gives 8 × 0.1 × 0.5 = 0.4 recoil, and ceil(0.4) = 1
        // charge is spent.
        val recoil = event.amount * 0.1f * charm.getPower(source).toFloat()
        recoiling = true
        try {
            attacker.attackEntityFrom(DamageSource.causeThornsDamage(victim), recoil)
        } finally {
            recoiling = false
        }
        ItemJewelry.useCharges(source, ceil(recoil).toInt(), victim)
    }
}
