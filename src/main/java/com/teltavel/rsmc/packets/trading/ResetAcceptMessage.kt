/*
 * Carries two player UUIDs as strings from client to server. On the server's main thread, the
 * handler clears the accepted flag on both offers in the trading container each of those players
 * has open.
 */
package com.teltavel.rsmc.packets.trading

import com.teltavel.rsmc.container.ContainerTrading
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.readStringSafe
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import java.util.UUID

// C -> S: an offer changed, so neither trader has accepted any more
class ResetAcceptMessage(private val traderId: String, private val partnerId: String) {

    companion object : GenericPacketHandler<ResetAcceptMessage>() {
        override val messageClass = ResetAcceptMessage::class.java

        override fun encode(packet: ResetAcceptMessage, buffer: PacketBuffer) {
            buffer.writeString(packet.traderId)
            // The decoder reads the ids back in the same order: the trader first, then the
            // partner.
            buffer.writeString(packet.partnerId)
        }

        override fun decode(buffer: PacketBuffer) = ResetAcceptMessage(buffer.readStringSafe(), buffer.readStringSafe())

        override fun handleServer(packet: ResetAcceptMessage, player: ServerPlayerEntity?) {
            // Without a sender or a server, there is no player list to search, so the message is
            // dropped.
            val players = player?.server?.playerList ?: return
            // Each id is handled on its own. An offline player is skipped, and a player whose open
            // container is not a trading one is left as is. An id that is not a valid UUID string
            // makes UUID.fromString throw.
            listOf(packet.traderId, packet.partnerId).forEach { id ->
                val trader = players.getPlayerByUUID(UUID.fromString(id)) ?: return@forEach
                (trader.openContainer as? ContainerTrading)?.let {
                    // Clearing both flags in both players' containers means neither side shows any
                    // offer as accepted afterwards.
                    it.yourOffer.accepted = false
                    it.theirOffer.accepted = false
                }
            }
        }
    }
}
