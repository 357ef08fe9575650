// Stand-in for Minecraft: the base of text components, holding siblings and style, written from RSMC's calls.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponent implements ITextComponent {
    protected final List<ITextComponent> siblings = new ArrayList<>();
    private Style style;

    @Override public List<ITextComponent> getSiblings() { return siblings; }

    @Override public Style getStyle() {
        if (style == null) style = new Style();
        return style;
    }

    @Override public String toString() { return getString(); }
}
