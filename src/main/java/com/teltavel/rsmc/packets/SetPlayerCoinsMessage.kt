/*
 * Sends the player's gold piece count to the client as one int, written into the local player's
 * RSMC data.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.getRsmc
import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer

// S -> C: the player's gold pieces
class SetPlayerCoinsMessage(private val coins: Int) {

    companion object : GenericPacketHandler<SetPlayerCoinsMessage>() {
        override val messageClass = SetPlayerCoinsMessage::class.java

        override fun encode(packet: SetPlayerCoinsMessage, buffer: PacketBuffer) {
            buffer.writeInt(packet.coins)
        }

        override fun decode(buffer: PacketBuffer) = SetPlayerCoinsMessage(buffer.readInt())

        override fun handleClient(packet: SetPlayerCoinsMessage) {
            // Skipped when there is no local player.
            Minecraft.getInstance().player?.getRsmc()?.goldPieces = packet.coins
        }
    }
}
