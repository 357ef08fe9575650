// Stand-in for Minecraft/Forge: I18n, client-side translation of keys with format arguments, written from RSMC's calls.
package net.minecraft.client.resources;

import net.minecraft.util.text.LanguageMap;

public class I18n {
    public static String format(String key, Object... args) {
        String pattern = LanguageMap.translate(key);
        try {
            return args.length == 0 ? pattern : String.format(pattern, args);
        } catch (java.util.IllegalFormatException e) {
            return "Format error: " + pattern;
        }
    }

    public static String func_135052_a(String key, Object... args) { return format(key, args); }
}
