// Stand-in for Minecraft/Forge: InputEvent, posted on the Forge bus for key input, written from RSMC's calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class KeyInputEvent extends InputEvent {
        public KeyInputEvent(int key, int scanCode, int action, int modifiers) {}
    }
}
