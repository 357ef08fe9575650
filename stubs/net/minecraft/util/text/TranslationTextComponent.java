// Stand-in for Minecraft: a translated text component; keys come from assets/<ns>/lang/en_us.json on the class path, written from RSMC's calls.
package net.minecraft.util.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslationTextComponent extends TextComponent {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");
    private final String key;
    private final Object[] formatArgs;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.formatArgs = args;
    }

    public String getKey() { return key; }

    @Override public String getUnformattedComponentText() { return format(false); }

    @Override public String formattedComponentText() { return format(true); }

    private String format(boolean formatted) {
        String pattern = LanguageMap.translate(key);
        Matcher m = FORMAT.matcher(pattern);
        StringBuilder sb = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String arg;
            if (m.group(2).equals("%")) arg = "%";
            else {
                // Any letter acts as %s and a missing argument becomes empty text; Minecraft
                // rejects both and shows the raw translation.
                int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                Object o = i < formatArgs.length ? formatArgs[i] : "";
                arg = o instanceof ITextComponent c ? (formatted ? c.getFormattedText() : c.getString()) : String.valueOf(o);
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(arg));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
