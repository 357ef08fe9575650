// Stand-in for Minecraft: a literal text component, written from RSMC's calls.
package net.minecraft.util.text;

public class StringTextComponent extends TextComponent {
    private final String text;

    public StringTextComponent(String text) { this.text = text; }

    @Override public String getUnformattedComponentText() { return text; }
}
