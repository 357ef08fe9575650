/*
 * Server-side handler for a packet with no payload that casts the sending player's bound spell as
 * though it were cast from the main hand.
 */
package com.teltavel.rsmc.packets.spells

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.packets.GenericPacketHandler

import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraft.util.Hand

object CastSpellMessage : GenericPacketHandler<CastSpellMessage>() {
    override val messageClass = CastSpellMessage::class.java

    override fun encode(packet: CastSpellMessage, buffer: PacketBuffer) {
    }

    override fun decode(buffer: PacketBuffer): CastSpellMessage {
        return this
    }

    override fun handleServer(packet: CastSpellMessage, player: ServerPlayerEntity?) {
        // The elvis operator returns before player is used, so getRsmc only runs when a server
        // player is present.
        MagicUtils.castSpell(player ?: return, getRsmc(player).boundSpell, Hand.MAIN_HAND)
    }
}
