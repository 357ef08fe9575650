package com.teltavel.rsmc.plugins.json.event

import com.teltavel.rsmc.event.external.ScriptEventHandler
import com.teltavel.rsmc.event.external.ScriptEventHandlers
import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.script.transform.ObjectTransformers
import net.minecraftforge.eventbus.api.Event

/** Script functions to run on game events: [events] maps an event class name to the function called with it. */
class EventHandlerDef(val name: String, val events: Map<String, String>?, val scripts: Array<ScriptDef>?) : PluginDef {
    override fun addItem() {
        val classes = events.orEmpty().map { (className, function) -> Class.forName(className).asSubclass(Event::class.java) to function }.toMap()
        ScriptEventHandlers.addItem(name, ScriptEventHandler(name, classes, ObjectTransformers.eventHandlers.getAll(scripts)))
    }

    override fun removeItem() {
        ScriptEventHandlers.removeItem(name)
    }
}
