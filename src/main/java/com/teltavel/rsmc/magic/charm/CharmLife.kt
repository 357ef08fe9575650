/*
 * Protects a wearing player when damage would leave them with a small positive share of their
 * maximum: it cancels the event, teleports them to their bed location or a world fallback, sends a
 * message, and spends charges equal to func_77958_k of the item.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.text.TranslationTextComponent

object CharmLife : CharmEventRegister {

    override fun registerBehaviors(charm: CharmBase) {
        charm[CombatDamageEvent::class] = ::onDamage
    }

    private fun onDamage(charm: Charm, source: ItemStack, event: CombatDamageEvent) {
        val player = event.entityLiving
        if (player !is PlayerEntity) return
        // Self-inflicted damage and players not wearing the item are skipped.
        if (event.attacker == player || !player.wears(source)) return

        // For example, 10 minus an amount of 8, over 20, gives 0.1, which triggers at power 1.0
        // (limit 0.2). A result of 0 or less, or above the limit, returns.
        val percent = (player.func_110143_aJ() - event.amount) / player.func_110138_aP()
        if (percent <= 0 || percent > 0.2 * charm.getPower(source)) return

        // Falls back to func_175694_M of the player's world when no bed location exists.
        val spawn = player.getBedLocation(player.field_71093_bK) ?: player.field_70170_p.func_175694_M()
        player.func_70634_a(spawn.func_177958_n().toDouble(), spawn.func_177956_o().toDouble(), spawn.func_177952_p().toDouble())
        player.func_145747_a(TranslationTextComponent("info.charm.life_melt"))

        event.isCanceled = true

        ItemJewelry.useCharges(source, source.func_77958_k(), player)
    }
}
