// Stand-in for Forge: a registry keeping entries by name.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.util.ResourceLocation;

public class IForgeRegistry<V extends IForgeRegistryEntry<V>> implements Iterable<V> {
    private final Class<V> type;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public IForgeRegistry(Class<V> type) { this.type = type; }

    public Class<V> getRegistrySuperType() { return type; }

    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null) throw new IllegalArgumentException("Can't use a null-name for the registry, object " + value);
        if (entries.containsKey(name)) throw new IllegalArgumentException("The name " + name + " has been registered twice");
        entries.put(name, value);
    }

    @SafeVarargs
    public final void registerAll(V... values) {
        for (V v : values) register(v);
    }

    public boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }

    /**
     * An unknown key gives null, even in registries like BLOCKS where Forge returns the registry's
     * default value.
     */
    public V getValue(ResourceLocation key) { return entries.get(key); }

    /**
     * The entry's own name is returned even if it was never registered here.
     */
    public ResourceLocation getKey(V value) { return value == null ? null : value.getRegistryName(); }

    public Set<ResourceLocation> getKeys() { return entries.keySet(); }

    public Collection<V> getValues() { return entries.values(); }

    public Iterator<V> iterator() { return entries.values().iterator(); }
}
