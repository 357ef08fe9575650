/*
 * Server-to-client packet that replays a spell hit on the client, so the spell definition can run
 * its after-combat hook there. It carries the attacker, the victim and the projectile as entity
 * ids, plus the damage actually dealt. The client looks up each id in its own world and calls
 * onCombatEntityPost with the wrapped entities and world.
 */
package com.teltavel.rsmc.packets.spells

import com.teltavel.rsmc.entity.EntityProjectileSpell
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.getWrapped

import net.minecraft.client.Minecraft
import net.minecraft.entity.LivingEntity
import net.minecraft.network.PacketBuffer

class PostCombatMessage(
        private val attacker: Int,
        private val victim: Int,
        private val spell: Int,
        private val actualDamage: Float
) {
    companion object : GenericPacketHandler<PostCombatMessage>() {
        override val messageClass = PostCombatMessage::class.java

        override fun encode(packet: PostCombatMessage, buffer: PacketBuffer) {
            buffer.writeInt(packet.attacker)
            buffer.writeInt(packet.victim)
            buffer.writeInt(packet.spell)
            // The damage is sent as a value, so the client uses the server's figure instead of
            // computing it again.
            buffer.writeFloat(packet.actualDamage)
        }

        override fun decode(buffer: PacketBuffer): PostCombatMessage {
            val attacker = buffer.readInt()
            val victim = buffer.readInt()
            val spell = buffer.readInt()
            val actualDamage = buffer.readFloat()
            return PostCombatMessage(attacker, victim, spell, actualDamage)
        }

        override fun handleClient(packet: PostCombatMessage) {
            val world = Minecraft.func_71410_x().field_71441_e
            // If any id is unknown to the client world, or names an entity of the wrong type, the
            // hook is skipped for the whole packet.
            val attacker = world.func_73045_a(packet.attacker) as? LivingEntity ?: return
            val victim = world.func_73045_a(packet.victim) as? LivingEntity ?: return
            val spell = world.func_73045_a(packet.spell) as? EntityProjectileSpell ?: return
            // A projectile that has no spell definition also ends the handling here.
            val spellDef = spell.magicSpell ?: return
            spellDef.onCombatEntityPost(
                    attacker.getWrapped(),
                    spell.getWrapped(),
                    victim.getWrapped(),
                    WorldWrapper(world),
                    packet.actualDamage
            )
        }
    }
}
