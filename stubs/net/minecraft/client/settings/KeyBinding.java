// Stand-in for Minecraft/Forge: KeyBinding, a named key whose presses are counted; the stand-in presses keys through setKeyBindState and onTick. Written from RSMC's calls.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.util.InputMappings;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<>();

    private final String keyCategory;
    private final int keyCode;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
        this.keyCategory = category;
        ALL.add(this);
    }

    /** Counts a press of every binding on the key (as a key-down does in the game). */
    public static void onTick(int keyCode) {
        for (KeyBinding k : ALL) if (k.keyCode == keyCode) k.pressTime++;
    }

    public static void setKeyBindState(int keyCode, boolean held) {
        InputMappings.setKeyDown(keyCode, held);
    }

    /** True once for each counted press. */
    public boolean isPressed() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    public String getKeyCategory() { return keyCategory; }
    public int getKeyCode() { return keyCode; }
}
