// Stand-in for Minecraft/Forge: AbstractGui, the drawing helpers of GUI parts; nothing is drawn. Written from RSMC's calls.
package net.minecraft.client.gui;

public abstract class AbstractGui {
    protected int blitOffset;

    public static void fill(int x1, int y1, int x2, int y2, int color) {}

    protected void fillGradient(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {}

    /**
     * Halves the width as a float (width 7 gives 3.5); Minecraft divides as int (3).
     */
    public void drawCenteredString(FontRenderer font, String text, int x, int y, int color) { font.drawStringWithShadow(text, x - font.getStringWidth(text) / 2f, y, color); }

    public void drawString(FontRenderer font, String text, int x, int y, int color) { font.drawStringWithShadow(text, x, y, color); }

    public void blit(int x, int y, int u, int v, int width, int height) {}

    public static void blit(int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}
}
