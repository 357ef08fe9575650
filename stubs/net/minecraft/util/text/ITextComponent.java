// Stand-in for Minecraft: a chat/text component, written from RSMC's calls.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent {
    String getUnformattedComponentText();

    List<ITextComponent> getSiblings();

    Style getStyle();

    /** Plain text of this component and its siblings. */
    default String getString() {
        StringBuilder sb = new StringBuilder(getUnformattedComponentText());
        for (ITextComponent c : getSiblings()) sb.append(c.getString());
        return sb.toString();
    }

    /** Text with formatting codes, as Minecraft builds it: code + text + reset for each non-empty part. */
    default String getFormattedText() {
        StringBuilder sb = new StringBuilder();
        String s = formattedComponentText();
        if (!s.isEmpty()) sb.append(getStyle().getFormattingCode()).append(s).append(TextFormatting.RESET);
        for (ITextComponent c : getSiblings()) sb.append(c.getFormattedText());
        return sb.toString();
    }

    default String formattedComponentText() { return getUnformattedComponentText(); }

    default String func_150254_d() { return getFormattedText(); }
}
