/*
 * Checks the combat handlers with real attacks: hit chance, damage and style XP against a pig, and
 * the PvP rules between two players, including the P key toggle. hitsOf adds listeners to the
 * shared event bus that force the hit roll for one attacker and record its HitChanceEvent and
 * CombatDamageEvent in the order they fire.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.*
import com.teltavel.rsmc.packets.*
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyles
import net.minecraft.client.Minecraft
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.passive.PigEntity
import net.minecraft.util.DamageSource
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.common.MinecraftForge.EVENT_BUS
import net.minecraftforge.eventbus.api.EventPriority.NORMAL
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.lwjgl.glfw.GLFW
import kotlin.math.exp

class CombatTest {
    /**
     * The listeners stay on the bus after the test, and the attacker check keeps them from
     * affecting anyone else's attacks. In these tests a roll of 0.0 gives a hit and 1.0 a miss.
     */
    private fun hitsOf(attacker: LivingEntity, roll: () -> Double) = mutableListOf<Any>().also { seen ->
        EVENT_BUS.addListener(NORMAL, false, HitChanceEvent::class.java) { if (it.attacker === attacker) { it.hitTest = roll(); seen += it } }
        EVENT_BUS.addListener(NORMAL, false, CombatDamageEvent::class.java) { if (it.attacker === attacker) seen += it }
    }

    @Test
    fun `a hit deals melee damage and gives style XP`() {
        val player = Game.player()
        val pig = PigEntity(Game.world).also { Game.world.addEntity(it) }
        player.rsmc.equipment.fightingStyle = FightingStyles.aggressive
        val seen = hitsOf(player) { 0.0 }
        val health = pig.health
        assertTrue(pig.attackEntityFrom(DamageSource.causePlayerDamage(player), 1f))
        // With a roll of 0 the hit lands, and the recorded chance must equal 0.5 / (1 + e^0.08),
        // which is about 0.240.
        assertEquals(0.5 / (1 + exp(8.0 / 100)), (seen[0] as HitChanceEvent).hitChance, 1e-9)
        val amount = (seen[1] as CombatDamageEvent).amount
        // Damage falls between 1 and 17, and the pig loses exactly that much health, stopping at
        // zero.
        assertTrue(amount in 1f..17f)
        assertEquals(maxOf(0f, health - amount), pig.health)
        // The aggressive style puts 0.4 XP per damage point into Strength and a third of that into
        // Constitution; 10 damage gives 4 and about 1.33.
        assertEquals(amount * 0.4, player.rsmc.skills.getSkill(Skills.STRENGTH).totalExperience, 1e-6)
        assertEquals(amount * 0.4 / 3, player.rsmc.skills.getSkill(Skills.CONSTITUTION).totalExperience, 1e-6)
    }

    @Test
    fun `players fight only with PvP on both sides, a miss does nothing, key P keeps PvP on right after a fight`() {
        val victim = Game.player(client = false)
        val player = Game.player()
        var roll = 1.0
        hitsOf(player) { roll }
        // Three attacks must fail, in order: the attacker's PvP is off; then it is on after P but
        // the victim's is off; then both are on but the roll is 1.0. Only the roll of 0.0 hits.
        val hit = { victim.attackEntityFrom(DamageSource.causePlayerDamage(player), 1f) }
        assertFalse(hit())
        Game.press(GLFW.GLFW_KEY_P)
        assertFalse(hit())
        victim.rsmc.pvpFlag = true
        assertFalse(hit())
        roll = 0.0
        assertTrue(hit())
        val said = player.receivedMessages.map { (it as TranslationTextComponent).key }
        // Only the first two refusals send messages; the plain miss sends none.
        assertEquals(listOf("info.combat.not_pvp", "info.combat.target_not_pvp"), said)

        val client = Minecraft.getInstance().player!!
        Game.press(GLFW.GLFW_KEY_P)
        assertTrue(player.rsmc.pvpFlag)
        // Zeroing lastPVP on the client player marks the last fight as long past, so the next P
        // press can turn PvP off. The press just before, right after the fight, must keep PvP on
        // with a pvp_recent message.
        client.persistentData.putLong("lastPVP", 0)
        Game.press(GLFW.GLFW_KEY_P)
        assertFalse(player.rsmc.pvpFlag)
        assertEquals(listOf("info.combat.pvp_enabled", "info.combat.pvp_recent", "info.combat.pvp_disabled"),
            client.receivedMessages.map { (it as TranslationTextComponent).key })
    }
}
