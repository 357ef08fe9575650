/*
 * Lets the sending player switch its prayers on or off. The server stores the new value,
 * serializes the full prayer state, and sends it to every client in a SendPrayersMessage with the
 * same id. The client then loads it through readFromNBT.
 */
package com.teltavel.rsmc.packets.prayer

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.RSMCPacketHandler
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.PacketDistributor

class TogglePrayersMessage(private val active: Boolean, private val id: Int) {

    companion object : GenericPacketHandler<TogglePrayersMessage>() {
        override val messageClass = TogglePrayersMessage::class.java

        override fun encode(packet: TogglePrayersMessage, buffer: PacketBuffer) {
            buffer.writeBoolean(packet.active)
            buffer.writeInt(packet.id)
        }

        override fun decode(buffer: PacketBuffer): TogglePrayersMessage {
            val active = buffer.readBoolean()
            val id = buffer.readInt()

            return TogglePrayersMessage(active, id)
        }

        override fun handleServer(packet: TogglePrayersMessage, player: ServerPlayerEntity?) {
            // The handler needs the sender's world and identity, so a null player ends it.
            if (player == null) return
            val entity = player.field_70170_p.func_73045_a(packet.id) as? LivingEntity

            // The id must resolve to the sending player itself. An id for any other entity, or one
            // that gives no entity, changes nothing.
            if (entity != null && entity == player) {
                val prayer = entity.getRsmc().prayer
                prayer.active = packet.active
                // The whole prayer state is written out, not just the flag, because the client
                // replaces its data with whatever this tag holds.
                val tag = CompoundNBT()
                prayer.writeToNBT(tag)
                // PacketDistributor.ALL reaches every connected client, so other players also see
                // this entity's new prayer state.
                RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), SendPrayersMessage(packet.id, tag))
            }
        }
    }
}
