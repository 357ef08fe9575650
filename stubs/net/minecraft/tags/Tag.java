// Stand-in for Minecraft: a named set of registry entries (entries and nested "#tags" read from the data files).
package net.minecraft.tags;

import java.util.*;
import net.minecraft.util.ResourceLocation;

public class Tag<T> {
    private final ResourceLocation id;
    private final TagCollection<T> collection;
    private final Set<ResourceLocation> entries = new LinkedHashSet<>();
    private final Set<ResourceLocation> tags = new LinkedHashSet<>();

    Tag(ResourceLocation id, TagCollection<T> collection) {
        this.id = id;
        this.collection = collection;
    }

    void addValue(String value) {
        if (value.startsWith("#")) tags.add(new ResourceLocation(value.substring(1)));
        else entries.add(new ResourceLocation(value));
    }

    void clear() {
        entries.clear();
        tags.clear();
    }

    public ResourceLocation getId() { return id; }

    public boolean contains(T value) { return contains(value, new HashSet<>()); }

    private boolean contains(T value, Set<ResourceLocation> seen) {
        if (value == null || !seen.add(id)) return false;
        ResourceLocation name = collection.nameOf.apply(value);
        if (name != null && entries.contains(name)) return true;
        for (ResourceLocation t : tags) if (collection.getOrCreate(t).contains(value, seen)) return true;
        return false;
    }

    public boolean func_199685_a_(T value) { return contains(value); }

    @Override public String toString() { return "#" + id; }

}
