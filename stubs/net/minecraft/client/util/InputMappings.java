// Stand-in for Minecraft/Forge: InputMappings, which keys are held; the stand-in's keys are set through setKeyDown (KeyBinding.setKeyBindState). Written from RSMC's calls.
package net.minecraft.client.util;

import java.util.HashSet;
import java.util.Set;

public class InputMappings {
    private static final Set<Integer> DOWN = new HashSet<>();

    public static boolean isKeyDown(long window, int key) { return DOWN.contains(key); }

    public static void setKeyDown(int key, boolean down) {
        if (down) DOWN.add(key);
        else DOWN.remove(key);
    }
}
