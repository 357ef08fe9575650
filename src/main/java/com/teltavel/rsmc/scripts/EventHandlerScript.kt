package com.teltavel.rsmc.scripts

import net.minecraftforge.eventbus.api.Event

/**
 * Base for event scripts; by default onEvent ignores every event.
 */
open class EventHandlerScript {
    /**
     * The onEvent function gets called for all registered events.
     *
     * @param function The function that is optionally called by this event type.
     * @param event The Forge event object.
     */
    open fun onEvent(function: String, event: Event) {}
}
