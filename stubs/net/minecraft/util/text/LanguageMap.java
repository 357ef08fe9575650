// Stand-in for Minecraft: the en_us translations, read from assets/<ns>/lang/en_us.json on the class path, written from RSMC's calls.
package net.minecraft.util.text;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class LanguageMap {
    private static Map<String, String> entries;

    public static synchronized String translate(String key) {
        if (entries == null) {
            entries = new HashMap<>();
            // Reads only the minecraft and rsmc namespaces from the class path, where Minecraft
            // loads every namespace's language file from its resource packs.
            for (String ns : new String[]{"minecraft", "rsmc"}) {
                try {
                    Enumeration<URL> urls = LanguageMap.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json");
                    while (urls.hasMoreElements()) {
                        try (Reader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                            Map<String, String> m = new Gson().fromJson(r, new TypeToken<Map<String, String>>() {}.getType());
                            if (m != null) entries.putAll(m);
                        }
                    }
                } catch (Exception ignored) {}
            }
        }
        return entries.getOrDefault(key, key);
    }
}
