package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.scripts.EventHandlerScript
import net.minecraftforge.eventbus.api.Event

/**
 * The caller picks the script function; the event is its only argument, named "event".
 */
class WrappedEventHandlerScript(private val script: InvocableScript): EventHandlerScript() {

    /**
     * One script serves every event, so the function name decides which script code runs.
     */
    override fun onEvent(function: String, event: Event) {
        script.invoke(function,
            mapOf(
                "event" to event
            ).args
        )
    }

}
