/*
 * Sends a player's whole RSMCData to the client as one compound tag. The secondary constructor
 * serializes it, and the companion writes and reads the tag. The client handler rebuilds a fresh
 * RSMCData from the tag and installs it on the local player.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.setRSMC
import net.minecraft.client.Minecraft
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer

// S -> C: the player's whole RSMCData, replacing the client's copy
class RSMCDataMessage(private val data: CompoundNBT) {

    constructor(data: RSMCData) : this(CompoundNBT().also(data::writeToNBT))

    companion object : GenericPacketHandler<RSMCDataMessage>() {
        override val messageClass = RSMCDataMessage::class.java

        override fun encode(packet: RSMCDataMessage, buffer: PacketBuffer) {
            buffer.writeCompoundTag(packet.data)
        }

        // A missing tag decodes as an empty compound, so the client reads empty data instead of
        // failing.
        override fun decode(buffer: PacketBuffer) = RSMCDataMessage(buffer.readCompoundTag() ?: CompoundNBT())

        override fun handleClient(packet: RSMCDataMessage) {
            val player = Minecraft.getInstance().player ?: return
            player.setRSMC(true, RSMCData().apply { readFromNBT(packet.data) })
        }
    }
}
