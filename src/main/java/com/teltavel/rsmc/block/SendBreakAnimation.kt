package com.teltavel.rsmc.block

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.Hand
import java.util.function.Consumer

/** Shows the break animation when the flint and steel used to light a log breaks. */
class SendBreakAnimation(private val hand: Hand) : Consumer<PlayerEntity> {
    /**
     * [hand] picks which held item's break effect is shown.
     */
    override fun accept(player: PlayerEntity) = player.sendBreakAnimation(hand)
}
