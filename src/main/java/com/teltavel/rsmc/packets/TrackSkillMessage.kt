/*
 * Names one skill to the server, which passes it to toggleTracked on the sending player's skill
 * data. Only the skill's name crosses the wire, and decode rebuilds the skill from it with
 * Skills.get.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer

class TrackSkillMessage(private val skillBase: SkillBase) {
    companion object : GenericPacketHandler<TrackSkillMessage>() {
        override val messageClass = TrackSkillMessage::class.java

        override fun encode(packet: TrackSkillMessage, buffer: PacketBuffer) {
            buffer.func_180714_a(packet.skillBase.name)
        }

        override fun decode(buffer: PacketBuffer): TrackSkillMessage {
            val skill = Skills.get(buffer.readStringSafe())

            return TrackSkillMessage(skill)
        }

        override fun handleServer(packet: TrackSkillMessage, player: ServerPlayerEntity?) {
            // The packet carries no on or off value, so the server's toggleTracked decides the
            // outcome. A null anywhere in the chain skips the call.
            player?.getRsmc()?.skills?.toggleTracked(packet.skillBase)
        }
    }
}
