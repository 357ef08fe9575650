/*
 * Client-to-server packet that names one slot of a slayer master's task list; the server turns
 * that slot into a generated assignment. handleServer checks the request against the menu recorded
 * for the player. It then uses up the slot, asks the master's matching generator for a task at the
 * requested tier, stores that task as the current assignment and sends it back to the player.
 */
package com.teltavel.rsmc.packets.slayer

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.readStringSafe
import com.teltavel.rsmc.skill.slayer.SlayerData

import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.PacketDistributor

// C -> S
class SelectSlayerTaskMessage(
        private val key: String,
        private val index: Int,
        private val tier: Double,
) {

    companion object : GenericPacketHandler<SelectSlayerTaskMessage>() {
        override val messageClass = SelectSlayerTaskMessage::class.java

        override fun encode(packet: SelectSlayerTaskMessage, buffer: PacketBuffer) {
            buffer.func_180714_a(packet.key)
            buffer.writeInt(packet.index)
            buffer.writeDouble(packet.tier)
        }

        /**
         * Reads the key, the index and the tier in the order encode writes them.
         */
        override fun decode(buffer: PacketBuffer): SelectSlayerTaskMessage {
            val key = buffer.readStringSafe()
            val index = buffer.readInt()
            val tier = buffer.readDouble()
            return SelectSlayerTaskMessage(key, index, tier)
        }

        override fun handleServer(packet: SelectSlayerTaskMessage, player: ServerPlayerEntity?) {
            val rsmc = getRsmc(player ?: return)
            val slayer = rsmc.slayer
            // Only from the menu the server opened for this player, at its gem's tier
            if (slayer.openMenu != packet.key to packet.tier) return
            val assignments = slayer.getAvailableTasks(packet.key)
            val taskId = assignments[packet.index]
            // The slot is cleared before any further check, so each offered task can be taken only
            // once. A second packet for the same index finds null and stops at the next line.
            assignments[packet.index] = null
            if (taskId == null) return
            // If the master or the generator is missing, the slot stays used up and no assignment
            // is set.
            val master = SlayerData.masters.getItem(packet.key) ?: return
            val generator = master.findGenerator(taskId) ?: return
            val task = generator.generateAssignment(player.func_70681_au(), packet.tier)
            slayer.currentAssignment = task
            val target = PacketDistributor.PLAYER.with(AssignmentRecipient(player))
            RSMCPacketHandler.send(target, SetSlayerAssignmentMessage(task))
        }
    }
}
