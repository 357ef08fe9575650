// Stand-in for Minecraft/Forge: RenderGameOverlayEvent, posted on the Forge bus around each part of the HUD, written from RSMC's calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
    /**
     * Only ALL exists here; Forge lists many more.
     */
    public enum ElementType { ALL }

    private final ElementType type;

    public RenderGameOverlayEvent(ElementType type) { this.type = type; }

    public ElementType getType() { return type; }

    public static class Post extends RenderGameOverlayEvent {
        public Post(ElementType type) { super(type); }
    }
}
