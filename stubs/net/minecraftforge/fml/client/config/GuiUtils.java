// Stand-in for Minecraft/Forge: GuiUtils, Forge's GUI drawing helpers; nothing is drawn. Written from RSMC's calls.
package net.minecraftforge.fml.client.config;

public class GuiUtils {
    public static void drawTexturedModalRect(int x, int y, int u, int v, int width, int height, float zLevel) {}
}
