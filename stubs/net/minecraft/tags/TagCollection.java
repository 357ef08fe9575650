// Stand-in for Minecraft: the tags of one registry, each read on first use from data/<ns>/tags/<folder>/<path>.json on the class path.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Function;
import net.minecraft.util.ResourceLocation;

public class TagCollection<T> {
    final Function<T, ResourceLocation> nameOf;
    private final String folder;
    private final Map<ResourceLocation, Tag<T>> tags = new HashMap<>();

    public TagCollection(String folder, Function<T, ResourceLocation> nameOf, Function<ResourceLocation, T> byName) {
        this.folder = folder;
        this.nameOf = nameOf;
    }

    public synchronized Tag<T> getOrCreate(ResourceLocation id) {
        Tag<T> tag = tags.get(id);
        if (tag == null) {
            tag = new Tag<>(id, this);
            tags.put(id, tag);
            // Minecraft fills tags from data packs on reload and gives an unknown id a new empty
            // tag here; this stub reads the tag's JSON from the class path on first request.
            load(tag);
        }
        return tag;
    }

    public Tag<T> func_199915_b(ResourceLocation id) { return getOrCreate(id); }

    private void load(Tag<T> tag) {
        String path = "data/" + tag.getId().getNamespace() + "/tags/" + folder + "/" + tag.getId().getPath() + ".json";
        try {
            Enumeration<URL> urls = TagCollection.class.getClassLoader().getResources(path);
            while (urls.hasMoreElements()) {
                try (Reader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) tag.clear();
                    for (JsonElement e : json.getAsJsonArray("values")) tag.addValue(e.getAsString());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Couldn't read tag " + tag.getId() + " from " + path, e);
        }
    }
}
