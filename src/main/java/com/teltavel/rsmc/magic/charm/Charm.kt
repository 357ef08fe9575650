/*
 * Pairs a gem kit with a charm base, scoring the charm's strength on a given stack and passing
 * player events on to the base's registered handlers.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.library.kit.GemItemKit
import net.minecraft.item.ItemStack
import net.minecraftforge.event.entity.player.PlayerEvent
import kotlin.math.absoluteValue
import kotlin.math.pow

class Charm(val gem: GemItemKit, val charmBase: CharmBase) {
    fun getPower(stack: ItemStack): Double {
        val typePower = if (stack.item == charmBase.preferredItem) 1.0 else 0.25
        // Power falls off with the squared level difference from the preferred gem
        val gemDiff = gem.level - charmBase.preferredGem.level
        // E.g. the preferred item with a gem 5 levels off gives 1.0 / (1 + 25/70) ≈ 0.74, while
        // any other item scores a quarter of that.
        return typePower / (1 + gemDiff.absoluteValue.toDouble().pow(2) / 70)
    }

    fun <T : PlayerEvent> onEvent(source: ItemStack, event: T) {
        charmBase.onEvent(this, source, event)
    }
}
