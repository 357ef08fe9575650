// Stand-in for Minecraft/Forge: GameSettings, the client's options and key bindings, written from RSMC's calls.
package net.minecraft.client.settings;

import org.lwjgl.glfw.GLFW;

public class GameSettings {
    public int thirdPersonView;
    public final KeyBinding keyBindSneak = new KeyBinding("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT, "key.categories.movement");
    public KeyBinding[] keyBindings = {keyBindSneak};

    public int getField_74320_O() { return thirdPersonView; }
}
