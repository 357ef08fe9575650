/*
 * Drives the prayer book end to end. The player gets Prayer and Constitution XP, the book opens on
 * a shift+B key press, and clicking a prayer's slot binds protect_melee. A pig's melee hit is
 * measured before and after TogglePrayersMessage turns the bound prayers on. After 20 ticks, the
 * prayer points must have dropped by a third of a point and the damage must be a quarter of the
 * unprotected hit.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.container.ContainerPrayerBook
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.prayer.TogglePrayersMessage
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.settings.KeyBinding
import net.minecraft.entity.passive.PigEntity
import net.minecraft.inventory.container.ClickType
import net.minecraft.util.DamageSource
import net.minecraftforge.client.event.InputEvent
import net.minecraftforge.common.MinecraftForge
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.lwjgl.glfw.GLFW.*

class PrayerTest {
    @Test
    fun `shift-B opens the book, a bound protect prayer toggled on drains per tick and cuts melee damage`() {
        val p = Game.player()
        // The test relies on this XP, 5 * 50^3 + 1, meeting protect_melee's level requirement.
        p.rsmc.skills.getSkill(Skills.PRAYER).addXP(5.0 * 50 * 50 * 50 + 1, p)
        p.rsmc.skills.getSkill(Skills.CONSTITUTION).addXP(5001.0, p)
        val prayer = p.rsmc.prayer.apply { refill() }
        // Shift is held through the key tick and the input event, then released.
        KeyBinding.setKeyBindState(GLFW_KEY_LEFT_SHIFT, true)
        KeyBinding.onTick(GLFW_KEY_B)
        MinecraftForge.EVENT_BUS.post(InputEvent.KeyInputEvent(GLFW_KEY_B, 0, GLFW_PRESS, 0))
        KeyBinding.setKeyBindState(GLFW_KEY_LEFT_SHIFT, false)
        val book = p.openContainer as ContainerPrayerBook
        // A prayer's button is container slot 36 plus its index in visiblePrayers.
        book.slotClick(36 + book.visiblePrayers.indexOf(Prayers["protect_melee"]), 0, ClickType.PICKUP, p)
        assertEquals(setOf(Prayers["protect_melee"]), prayer.boundPrayers)
        val pig = PigEntity(Game.world)
        fun hit(): Float {
            p.health = 100f
            // Reseeding the pig's random number generator before each hit gives both hits the same
            // roll, so the protected damage can be compared exactly.
            pig.rng.setSeed(7979)
            p.attackEntityFrom(DamageSource.causeMobDamage(pig), 1f)
            return 100f - p.health
        }
        val unprotected = hit()
        RSMCPacketHandler.sendToServer(TogglePrayersMessage(true, p.entityId))
        repeat(20) { Game.world.tick() }
        // Twenty ticks take one third of a point from 500, which is 1/60 per tick.
        assertEquals(500 - 1 / 3.0, prayer.prayerPoints, 1e-6)
        assertTrue(prayer.active && unprotected > 4)
        // The protected damage must be exactly a quarter of the unprotected damage.
        assertEquals(unprotected / 4, hit())
    }
}
