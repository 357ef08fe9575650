/*
 * Asks the client to show a status effect's particles at an entity, named by its int id and the
 * effect's string name. The client drops the packet if the id returns no entity, if the entity is
 * beyond the distance limit, or if the name matches no effect.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.statuseffects.StatusEffects
import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer

class StatusEffectParticlesMessage(val entityID: Int, val statusEffect: String) {

    companion object : GenericPacketHandler<StatusEffectParticlesMessage>() {
        override val messageClass = StatusEffectParticlesMessage::class.java

        override fun encode(packet: StatusEffectParticlesMessage, buffer: PacketBuffer) {
            buffer.writeInt(packet.entityID)
            buffer.func_180714_a(packet.statusEffect)
        }

        override fun decode(buffer: PacketBuffer): StatusEffectParticlesMessage {
            val entityID = buffer.readInt()
            val statusEffect = buffer.readStringSafe()

            return StatusEffectParticlesMessage(entityID, statusEffect)
        }

        override fun handleClient(packet: StatusEffectParticlesMessage) {
            val mc = Minecraft.func_71410_x()
            val player = mc.field_71439_g
            // If no entity comes back for the id, the elvis operator returns at once, so the
            // distance check never sees a null.
            val entity = player.field_70170_p.func_73045_a(packet.entityID) ?: return

            // Skip particles for entities too far away from the player
            if (player.func_70032_d(entity) > 8)
                return
            val effect = StatusEffects.getItem(packet.statusEffect)
            // StatusEffects.getItem returns null for an unknown name, and the packet then has no
            // effect.
            if (effect != null) {
                // The particles appear at the entity's coordinates, with 0.5 added to the middle
                // one.
                effect.doParticleEffect(player.field_70170_p, entity.field_70165_t, entity.field_70163_u + 0.5, entity.field_70161_v)
            }
        }
    }
}
