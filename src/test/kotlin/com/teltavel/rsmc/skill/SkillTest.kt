/*
 * Follows one skill from XP gain to client sync. addXP posts GainExpEvent, levels the skill up
 * with chat announcements and firework rockets, and the client copy is expected to mirror both the
 * total and the last gain. It then sends a SetLevelMessage from server to client and a
 * TrackSkillMessage from client to server through RSMCPacketHandler, and checks that each side
 * applies it.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.GainExpEvent
import com.teltavel.rsmc.packets.*
import net.minecraft.client.Minecraft
import net.minecraft.entity.item.FireworkRocketEntity
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.common.MinecraftForge.EVENT_BUS
import net.minecraftforge.eventbus.api.EventPriority
import net.minecraftforge.fml.network.PacketDistributor
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SkillTest {
    @Test
    fun `xp levels up, announces and reaches the client, level and track messages act`() {
        val player = Game.player()
        val gains = mutableListOf<Double>()
        // Filters on this player, so XP events posted on the shared bus for other entities do not
        // enter the list.
        EVENT_BUS.addListener(EventPriority.NORMAL, false, GainExpEvent::class.java) { if (it.entity === player) gains += it.exp }
        val mining = player.rsmc.skills.getSkill(Skills.MINING)
        val rockets = { Game.world.allEntities.count { it is FireworkRocketEntity } }
        val before = rockets()
        mining.addXP(5001.0, player)
        mining.addXP(2000.0, player)
        assertEquals(listOf(5001.0, 2000.0), gains)
        // A total of 7001 Mining XP is expected to put the skill at level 11.
        assertEquals(11, mining.currentLevel)
        // Keys starting with "guide." are dropped, so only the level and milestone announcements
        // are compared.
        val keys = player.receivedMessages.map { (it as TranslationTextComponent).key }.filter { !it.startsWith("guide.") }
        // The milestone message comes between the two level-ups, so it is sent with the first
        // gain.
        assertEquals(listOf("info.skill.level_up", "info.milestone.level", "info.skill.level_up"), keys)
        // Counting the change from before ignores any rockets already in the world; the two
        // level-ups are expected to add six in total.
        assertEquals(6, rockets() - before)
        val client = Minecraft.getInstance().player!!.rsmc.skills
        assertEquals(7001.0, client.getSkill(Skills.MINING).totalExperience)
        assertEquals(2000.0, client.lastExpMessage!!.xp)

        // PLAYER.with takes a supplier of the target player, here the lambda returning player.
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player }, SetLevelMessage(Skills.FISHING, 20))
        assertEquals(20, client.getSkill(Skills.FISHING).currentLevel)
        RSMCPacketHandler.sendToServer(TrackSkillMessage(Skills.FISHING))
        assertEquals(setOf(Skills.FISHING), player.rsmc.skills.tracked)
    }
}
