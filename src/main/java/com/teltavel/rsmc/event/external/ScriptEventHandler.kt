/*
 * Sends game events on to scripts by mapping each event class to a script function name, and
 * onAdded and onRemoved register and unregister it with ScriptEventHandlers.
 */
package com.teltavel.rsmc.event.external

import com.teltavel.rsmc.plugins.PluginObject
import com.teltavel.rsmc.scripts.EventHandlerScript
import net.minecraftforge.eventbus.api.Event

class ScriptEventHandler(
    val name: String,
    val events: Map<Class<out Event>, String>,
    val scripts: List<EventHandlerScript>
): PluginObject {


    fun onEvent(event: Event) {
        // The lookup uses the exact runtime class, so a subclass of a mapped event finds no
        // function and is ignored.
        val function = events[event.javaClass] ?: return
        scripts.forEach { it.onEvent(function, event) }
    }

    override fun onAdded() {
        ScriptEventHandlers.captureClasses(this)
    }

    override fun onRemoved() {
        ScriptEventHandlers.releaseClasses(this)
    }
}
