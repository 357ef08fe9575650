/*
 * Sends the player's slayer assignment, or none, to the client, which stores it in the local
 * player's slayer data.
 */
package com.teltavel.rsmc.packets.slayer

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.skill.slayer.SlayerAssignment
import net.minecraft.client.Minecraft
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer

// S -> C: the player's new slayer assignment
class SetSlayerAssignmentMessage(private val task: SlayerAssignment?) {

    companion object : GenericPacketHandler<SetSlayerAssignmentMessage>() {
        override val messageClass = SetSlayerAssignmentMessage::class.java

        override fun encode(packet: SetSlayerAssignmentMessage, buffer: PacketBuffer) {
            // A null task is written as an empty compound, which the decoder reads as no
            // assignment.
            buffer.writeCompoundTag(CompoundNBT().also { tag -> packet.task?.writeToNBT(tag) })
        }

        override fun decode(buffer: PacketBuffer): SetSlayerAssignmentMessage {
            val tag = buffer.readCompoundTag()
            // Null and empty tags both mean no assignment, so an assignment that writes nothing to
            // its tag would also arrive as null.
            return SetSlayerAssignmentMessage(if (tag == null || tag.isEmpty) null else SlayerAssignment.readFromNBT(tag))
        }

        override fun handleClient(packet: SetSlayerAssignmentMessage) {
            val player = Minecraft.getInstance().player ?: return
            // This overwrites any assignment the client held.
            getRsmc(player).slayer.currentAssignment = packet.task
        }
    }
}
