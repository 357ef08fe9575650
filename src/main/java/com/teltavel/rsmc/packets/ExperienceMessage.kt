/*
 * Carries a skill and an XP amount from server to client. The skill travels as its name and is
 * looked up in Skills on decode. On the client's main thread, the XP is added to that skill of the
 * local player.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer

// S -> C: mirrors an XP gain on the client
class ExperienceMessage(private val skillBase: SkillBase, private val xp: Double) {

    companion object : GenericPacketHandler<ExperienceMessage>() {
        override val messageClass = ExperienceMessage::class.java

        override fun encode(packet: ExperienceMessage, buffer: PacketBuffer) {
            buffer.writeString(packet.skillBase.name)
            buffer.writeDouble(packet.xp)
        }

        override fun decode(buffer: PacketBuffer) = ExperienceMessage(Skills[buffer.readStringSafe()], buffer.readDouble())

        override fun handleClient(packet: ExperienceMessage) {
            // Without a local player the gain is dropped.
            val player = Minecraft.getInstance().player ?: return
            player.getRsmc().skills.getSkill(packet.skillBase).addXP(packet.xp, player)
        }
    }
}
