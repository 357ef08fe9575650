/*
 * Carries a skill and a level number from one side to the other, and on the client overwrites that
 * skill's current level. The companion object writes the skill by its name and the level as an
 * int, and rebuilds the skill from that name through Skills.get when decoding.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer

class SetLevelMessage(private val skillBase: SkillBase, private val level: Int) {

    companion object : GenericPacketHandler<SetLevelMessage>() {
        override val messageClass = SetLevelMessage::class.java

        override fun encode(packet: SetLevelMessage, buffer: PacketBuffer) {
            // The field order must match decode: the skill name first, then the level.
            buffer.func_180714_a(packet.skillBase.name)
            buffer.writeInt(packet.level)
        }

        override fun decode(buffer: PacketBuffer): SetLevelMessage {
            val skill = Skills.get(buffer.readStringSafe())
            val level = buffer.readInt()

            return SetLevelMessage(skill, level)
        }

        override fun handleClient(packet: SetLevelMessage) {
            val player = Minecraft.func_71410_x().field_71439_g

            val skill = player.getRsmc().skills.getSkill(packet.skillBase)
            // The old level is kept before the write so that onLevelChange receives the previous
            // value along with the player.
            val previous = skill.currentLevel
            skill.currentLevel = packet.level
            skill.onLevelChange(previous, player)
        }
    }
}
