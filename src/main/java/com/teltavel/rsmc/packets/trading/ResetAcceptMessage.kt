package com.teltavel.rsmc.packets.trading

import com.teltavel.rsmc.container.ContainerTrading
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.readStringSafe
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import java.util.UUID

// C -> S: an offer changed, so neither trader has accepted any more
class ResetAcceptMessage(private val id1: String, private val id2: String) {

    companion object : GenericPacketHandler<ResetAcceptMessage>() {
        override val messageClass = ResetAcceptMessage::class.java

        override fun encode(packet: ResetAcceptMessage, buffer: PacketBuffer) {
            buffer.writeString(packet.id1)
            buffer.writeString(packet.id2)
        }

        override fun decode(buffer: PacketBuffer) = ResetAcceptMessage(buffer.readStringSafe(), buffer.readStringSafe())

        override fun handleServer(packet: ResetAcceptMessage, player: ServerPlayerEntity?) {
            val players = player?.server?.playerList ?: return
            listOf(packet.id1, packet.id2).forEach { id ->
                val trader = players.getPlayerByUUID(UUID.fromString(id)) ?: return@forEach
                (trader.openContainer as? ContainerTrading)?.let {
                    it.yourOffer.accepted = false
                    it.theirOffer.accepted = false
                }
            }
        }
    }
}
