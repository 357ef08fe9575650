/*
 * Sends an entity's whole prayer state to clients as NBT, tagged with the entity's int id. The
 * client finds the living entity with that id and loads the tag into its prayer data with
 * readFromNBT.
 */
package com.teltavel.rsmc.packets.prayer

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.client.Minecraft
import net.minecraft.entity.LivingEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer

class SendPrayersMessage(private val id: Int, private val tag: CompoundNBT) {
    companion object : GenericPacketHandler<SendPrayersMessage>() {
        override val messageClass = SendPrayersMessage::class.java

        override fun encode(packet: SendPrayersMessage, buffer: PacketBuffer) {
            buffer.writeInt(packet.id)
            buffer.func_150786_a(packet.tag)
        }

        override fun decode(buffer: PacketBuffer): SendPrayersMessage {
            val id = buffer.readInt()
            // The !! makes decode throw if the buffer gives back a null tag, so no message is
            // built without prayer data.
            val tag = buffer.func_150793_b()!!

            return SendPrayersMessage(id, tag)
        }

        override fun handleClient(packet: SendPrayersMessage) {
            val mc = Minecraft.func_71410_x()
            // The as? cast and the safe-call chain below ignore an id that gives no living entity.
            val entity = mc.field_71441_e.func_73045_a(packet.id) as? LivingEntity

            entity?.getRsmc()?.prayer?.readFromNBT(packet.tag)
        }

    }
}
