/*
 * Checks that plugin scripts given to Game.plugin as in-memory files are tied into the mod. The
 * first test expects a JavaScript handler, bound in the plugin's JSON to GainExpEvent, to rewrite
 * the event's XP. The second expects the script's console calls to reach the mod's Log4j logger at
 * matching levels. Each test removes its handler set from ScriptEventHandlers by name before
 * asserting, so a failed assertion does not leave it registered.
 */
package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.external.ScriptEventHandlers
import com.teltavel.rsmc.skill.Skills
import org.apache.logging.log4j.Level
import org.apache.logging.log4j.core.LogEvent
import org.apache.logging.log4j.core.Logger
import org.apache.logging.log4j.core.appender.AbstractAppender
import org.apache.logging.log4j.core.config.Configurator
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ScriptTest {
    @Test
    fun `a plugin's script handler runs on the game event it names`() {
        // The JSON maps GainExpEvent's fully qualified class name to the function onXp, which
        // multiplies the event's exp field by 3.
        Game.plugin("ts", mapOf("ev.js" to "function onXp(a) { a.event.exp = a.event.exp * 3 }", "e.json" to """{"eventHandlers":[{"name":"ts",
            "events":{"com.teltavel.rsmc.event.skill.GainExpEvent":"onXp"},"scripts":[{"name":"ev"}]}]}"""))
        val player = Game.player()
        val skill = player.rsmc.skills.getSkill(Skills.MINING)
        skill.addXP(10.0, player)
        ScriptEventHandlers.removeItem("ts")
        // The 10 XP passed to addXP is tripled by onXp, so the skill ends with 30.
        assertEquals(30.0, skill.totalExperience)
    }

    @Test
    fun `a plugin script's console calls reach the mod's log at their levels`() {
        val logged = mutableListOf<String>()
        // Records each event as "LEVEL message", so the assertion checks the level and the text
        // together.
        val appender = object : AbstractAppender("t", null, null, true, null) { override fun append(e: LogEvent) { logged += "${e.level} ${e.message.formattedMessage}" } }
        // Lowers the threshold of the logger named rsmc to DEBUG; without this, the console.debug
        // line would be filtered out and "DEBUG d" would be missing.
        Configurator.setLevel("rsmc", Level.DEBUG)
        (LOGGER as Logger).addAppender(appender.apply { start() })
        // No events are bound, so the script's top-level console calls run when it is loaded; log,
        // debug, warn and err are expected at INFO, DEBUG, WARN and ERROR.
        Game.plugin("tc", mapOf("c.js" to "console.log('l'); console.debug('d'); console.warn('w'); console.err('e')",
            "e.json" to """{"eventHandlers":[{"name":"tc","events":{},"scripts":[{"name":"c"}]}]}"""))
        LOGGER.removeAppender(appender)
        ScriptEventHandlers.removeItem("tc")
        // Uses containsAll rather than equality because other log lines may also be captured; on
        // failure the message prints the whole list.
        assertTrue(logged.containsAll(listOf("INFO l", "DEBUG d", "WARN w", "ERROR e")), logged.toString())
    }
}
