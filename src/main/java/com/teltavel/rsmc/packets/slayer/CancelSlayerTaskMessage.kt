/*
 * Server-side handler for a packet with no payload that clears the sending player's current slayer
 * assignment.
 */
package com.teltavel.rsmc.packets.slayer

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.GenericPacketHandler

import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer

object CancelSlayerTaskMessage : GenericPacketHandler<CancelSlayerTaskMessage>() {
    override val messageClass = CancelSlayerTaskMessage::class.java

    /**
     * Writes nothing, because the object is a singleton with no fields, so decode can simply
     * return it.
     */
    override fun encode(packet: CancelSlayerTaskMessage, buffer: PacketBuffer) {

    }

    override fun decode(buffer: PacketBuffer): CancelSlayerTaskMessage {
        return this
    }

    override fun handleServer(packet: CancelSlayerTaskMessage, player: ServerPlayerEntity?) {
        // A packet that arrives without a server player is ignored.
        val rsmc = getRsmc(player ?: return)
        val slayer = rsmc.slayer
        slayer.currentAssignment = null
    }
}
