// Stand-in for Minecraft/Forge: FontRenderer, measuring text as 6 pixels a character (format codes skipped); drawing does nothing. Written from RSMC's calls.
package net.minecraft.client.gui;

public class FontRenderer {
    public int getStringWidth(String text) {
        if (text == null) return 0;
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) i++;
            else width += 6;
        }
        return width;
    }

    public int func_78256_a(String text) { return getStringWidth(text); }

    /** Returns the x after the text, as Minecraft does. */
    public int drawString(String text, float x, float y, int color) { return (int) x + getStringWidth(text); }

    public int func_211126_b(String text, float x, float y, int color) { return drawString(text, x, y, color); }

    public int drawStringWithShadow(String text, float x, float y, int color) { return (int) x + getStringWidth(text) + 1; }

    public int func_175063_a(String text, float x, float y, int color) { return drawStringWithShadow(text, x, y, color); }
}
