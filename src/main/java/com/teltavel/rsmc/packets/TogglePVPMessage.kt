/*
 * Sends a single boolean to the server, where it becomes the sending player's pvpFlag.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.getRsmc
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer

class TogglePVPMessage(val newValue: Boolean) {

    companion object : GenericPacketHandler<TogglePVPMessage>() {
        override val messageClass = TogglePVPMessage::class.java

        override fun encode(packet: TogglePVPMessage, buffer: PacketBuffer) {
            buffer.writeBoolean(packet.newValue)
        }

        override fun decode(buffer: PacketBuffer): TogglePVPMessage {
            val newValue = buffer.readBoolean()

            return TogglePVPMessage(newValue)
        }

        override fun handleServer(packet: TogglePVPMessage, player: ServerPlayerEntity?) {
            // The value is stored exactly as sent, not inverted, so the sender must send the final
            // state it wants. A null player or a null getRsmc result skips the assignment.
            player?.getRsmc()?.pvpFlag = packet.newValue
        }

    }

}
