/*
 * Applies a plugin effect whose three script functions each send their own name to the target,
 * with a value of 5 and a duration of 20 ticks. Over 25 ticks the player must get the applied
 * message, four tick messages (20 / 5) and the expired message. The test also expects two particle
 * packets for the player, and no effect left afterwards.
 */
package com.teltavel.rsmc.statuseffects

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.packets.StatusEffectParticlesMessage
import com.teltavel.rsmc.scripting.wrapped
import net.minecraftforge.fml.network.simple.SimpleChannel
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class StatusEffectTest {
    @Test
    fun `a plugin effect ticks every spacing, sends particles and expires`() {
        val calls = listOf("onEffectApplied", "tick", "onEffectExpired")
        Game.plugin("effects", mapOf("glow.js" to calls.joinToString("\n") { "function $it(c) { c.target.sendMessage('$it') }" },
            "e.json" to """{"effects": [{"name": "glow", "colors": [{"weight": 1, "r": 1, "g": 0, "b": 0}], "scripts": [{"name": "glow"}]}]}"""))
        val p = Game.player()
        // Clears the recorded packets so that only those sent while the effect runs are counted.
        SimpleChannel.delivered.clear()
        p.wrapped.applyStatusEffect("glow", 5, mapOf("duration" to 20))
        repeat(25) { Game.world.tick() }
        assertEquals(listOf(calls[0]) + List(4) { calls[1] } + calls[2], p.receivedMessages.map { it.string })
        // Exactly two particle messages for this player are expected over the effect's 20 ticks.
        assertEquals(2, SimpleChannel.delivered.count { (it.message as? StatusEffectParticlesMessage)?.entityID == p.entityId })
        assertNull(p.wrapped.getStatusEffect("glow"))
    }
}
