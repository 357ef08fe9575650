// Stand-in for Minecraft: formatting codes (§ + code), written from RSMC's calls.
package net.minecraft.util.text;

public enum TextFormatting {
    DARK_PURPLE('5', 0xAA00AA), GOLD('6', 0xFFAA00), DARK_GRAY('8', 0x555555),
    GREEN('a', 0x55FF55), RED('c', 0xFF5555), OBFUSCATED('k', null), BOLD('l', null), STRIKETHROUGH('m', null), UNDERLINE('n', null),
    ITALIC('o', null), RESET('r', null);

    private final char code;

    /**
     * Discards color, which Minecraft's TextFormatting keeps for getColor.
     */
    TextFormatting(char code, Integer color) {
        this.code = code;
    }

    @Override public String toString() { return "\u00a7" + code; }
}
