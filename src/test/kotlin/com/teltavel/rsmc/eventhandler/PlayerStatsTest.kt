/*
 * Checks the player stat handlers in two tests. Hunger is replaced by EmptyFoodStats, so food
 * never drops, and a respawn refills health and stamina only once per death. Each
 * LivingUpdateEvent changes stamina by a rate that is also reported through StaminaEvent.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.EmptyFoodStats
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.StaminaEvent
import net.minecraft.util.DamageSource
import net.minecraftforge.common.MinecraftForge.EVENT_BUS
import net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent
import net.minecraftforge.event.entity.player.PlayerEvent.PlayerRespawnEvent
import net.minecraftforge.eventbus.api.EventPriority
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class PlayerStatsTest {
    @Test
    fun `stats are refilled once per death and hunger stays off`() {
        val player = Game.player()
        assertSame(EmptyFoodStats, player.foodStats)
        // 40 exhaustion followed by a food tick must leave the food level at 20.
        player.addExhaustion(40f)
        player.foodStats.tick(player)
        assertEquals(20, player.foodStats.foodLevel)

        player.rsmc.staminaPoints = 10.0
        // The 1000-damage hit kills the player, so the first respawn refills health to its maximum
        // and stamina to 100.
        player.attackEntityFrom(DamageSource.GENERIC, 1000f)
        EVENT_BUS.post(PlayerRespawnEvent(player, false))
        assertEquals(player.maxHealth, player.health)
        assertEquals(100.0, player.rsmc.staminaPoints)
        player.rsmc.staminaPoints = 10.0
        // A second respawn with no death since the last one leaves stamina at 10.
        EVENT_BUS.post(PlayerRespawnEvent(player, false))
        assertEquals(10.0, player.rsmc.staminaPoints)
    }

    @Test
    fun `sprinting drains stamina, resting regains it`() {
        val player = Game.player()
        val rates = mutableListOf<Double>()
        EVENT_BUS.addListener(EventPriority.NORMAL, false, StaminaEvent::class.java) { if (it.entity === player) rates += it.rate }
        player.isSprinting = true
        EVENT_BUS.post(LivingUpdateEvent(player))
        // One sprinting update takes 0.2 from 100 and one resting update gives back 0.05. The
        // rates carried by StaminaEvent must match, as -0.2 and 0.05.
        assertEquals(99.8, player.rsmc.staminaPoints, 1e-9)
        player.isSprinting = false
        EVENT_BUS.post(LivingUpdateEvent(player))
        assertEquals(99.85, player.rsmc.staminaPoints, 1e-9)
        assertEquals(listOf(-0.2, 0.05), rates)
        // Starting from 0.1, a 0.2 drain would go below zero: stamina stops at 0.0 and sprinting
        // is switched off.
        player.rsmc.staminaPoints = 0.1
        player.isSprinting = true
        EVENT_BUS.post(LivingUpdateEvent(player))
        assertEquals(0.0, player.rsmc.staminaPoints)
        assertFalse(player.isSprinting)
    }
}
