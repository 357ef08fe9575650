/*
 * Keeps a reverse index from event class to the script handlers that listen for it, so one
 * subscribed method can send each posted event to them. Handlers add their classes when added and
 * take them out when removed, and passEvent looks up each event by its exact class.
 */
package com.teltavel.rsmc.event.external

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.plugins.PluginDataManager
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.eventbus.api.SubscribeEvent

object ScriptEventHandlers : PluginDataManager<String, ScriptEventHandler>() {

    /**
     * Sets keep a handler that captures the same class twice from being called twice.
     */
    private val capturedClasses = HashMap<Class<out Event>, MutableCollection<ScriptEventHandler>>()

    fun captureClasses(handler: ScriptEventHandler) {
        handler.events.keys.forEach {
            capturedClasses.getOrPut(it) { HashSet() }.add(handler)
        }
    }

    fun releaseClasses(handler: ScriptEventHandler) {
        handler.events.keys.forEach {
            val handlers = capturedClasses[it]
            // A missing set is only logged, and the loop goes on with the handler's other classes.
            if (handlers == null) {
                LOGGER.warn("capturedClasses was already cleared when querying $it from ${handler.name}")
                return@forEach
            }
            handlers.remove(handler)
            // Empty sets are dropped so the map holds only classes that still have handlers.
            if (handlers.isEmpty()) capturedClasses.remove(it)
        }
    }

    @SubscribeEvent
    fun passEvent(event: Event) {
        val handlers = capturedClasses[event.javaClass] ?: return
        handlers.forEach { it.onEvent(event) }
    }
}
