// Stand-in for Minecraft: a state with property values; with() hands back the container's state for the new values, written from RSMC's calls.
package net.minecraft.state;

import java.util.*;

public abstract class StateHolder<O, S extends StateHolder<O, S>> {
    protected final O object;
    private final Map<IProperty<?>, Comparable<?>> properties;
    StateContainer<O, S> container;

    protected StateHolder(O object, Map<IProperty<?>, Comparable<?>> properties) {
        this.object = object;
        this.properties = properties;
    }

    public Map<IProperty<?>, Comparable<?>> getValues() { return properties; }

    public <T extends Comparable<T>, V extends T> S with(IProperty<T> property, V value) {
        if (!properties.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + object);
        if (!property.getAllowedValues().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + object);
        Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(properties);
        m.put(property, value);
        return container.lookup(m);
    }

    @Override public String toString() { return object + (properties.isEmpty() ? "" : properties.toString()); }
}
