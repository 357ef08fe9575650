// Stand-in for Minecraft: a text style (colour and flags), inherited from a parent, written from RSMC's calls.
package net.minecraft.util.text;

public class Style {
    /**
     * Nothing here sets the parent, colour or flags, so every style reads as uncoloured and plain;
     * Minecraft's setters fill them.
     */
    private Style parent;
    private TextFormatting color;
    private Boolean bold, italic, underlined, strikethrough, obfuscated;

    public TextFormatting getColor() { return color != null ? color : parent != null ? parent.getColor() : null; }

    private boolean flag(Boolean own, java.util.function.Function<Style, Boolean> up) { return own != null ? own : parent != null && up.apply(parent); }

    public boolean getBold() { return flag(bold, Style::getBold); }

    public boolean getItalic() { return flag(italic, Style::getItalic); }

    public boolean getUnderlined() { return flag(underlined, Style::getUnderlined); }

    public boolean getStrikethrough() { return flag(strikethrough, Style::getStrikethrough); }

    public boolean getObfuscated() { return flag(obfuscated, Style::getObfuscated); }

    public String getFormattingCode() {
        StringBuilder sb = new StringBuilder();
        if (getColor() != null) sb.append(getColor());
        if (getBold()) sb.append(TextFormatting.BOLD);
        if (getItalic()) sb.append(TextFormatting.ITALIC);
        if (getUnderlined()) sb.append(TextFormatting.UNDERLINE);
        if (getObfuscated()) sb.append(TextFormatting.OBFUSCATED);
        if (getStrikethrough()) sb.append(TextFormatting.STRIKETHROUGH);
        return sb.toString();
    }
}
