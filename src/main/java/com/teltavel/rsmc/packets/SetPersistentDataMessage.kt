/*
 * Copies single entries of an entity's persistent data to the client. The message carries the
 * entity id and a tag holding the entry, and the client merges that tag into the same entity's
 * persistent data.
 */
package com.teltavel.rsmc.packets

import net.minecraft.client.Minecraft
import net.minecraft.entity.Entity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer

// S -> C: entries of an entity's persistent data that the client reads (a mob's variant, the PvP timer)
class SetPersistentDataMessage(private val entityId: Int, private val data: CompoundNBT) {
    /**
     * The key must already exist in the entity's persistent data, or the non-null assertion
     * throws.
     */
    constructor(entity: Entity, key: String) : this(entity.entityId, CompoundNBT().apply { put(key, entity.persistentData.get(key)!!) })

    companion object : GenericPacketHandler<SetPersistentDataMessage>() {
        override val messageClass = SetPersistentDataMessage::class.java

        override fun encode(packet: SetPersistentDataMessage, buffer: PacketBuffer) {
            buffer.writeInt(packet.entityId)
            buffer.writeCompoundTag(packet.data)
        }

        override fun decode(buffer: PacketBuffer) = SetPersistentDataMessage(buffer.readInt(), buffer.readCompoundTag()!!)

        override fun handleClient(packet: SetPersistentDataMessage) {
            // Merging keeps the client's other entries. If the world or entity is not loaded, the
            // update is dropped.
            Minecraft.getInstance().world?.getEntityByID(packet.entityId)?.persistentData?.merge(packet.data)
        }
    }
}
