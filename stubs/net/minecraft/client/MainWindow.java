// Stand-in for Minecraft/Forge: MainWindow, the game window's size in GUI pixels, written from RSMC's calls.
package net.minecraft.client;

public class MainWindow {
    private int scaledWidth = 427, scaledHeight = 240;

    public int getScaledWidth() { return scaledWidth; }
    public int getScaledHeight() { return scaledHeight; }
}
