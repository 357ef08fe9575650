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

    public Collection<IProperty<?>> getProperties() { return properties.keySet(); }

    public Map<IProperty<?>, Comparable<?>> getValues() { return properties; }

    public <T extends Comparable<T>> boolean has(IProperty<T> property) { return properties.containsKey(property); }

    public <T extends Comparable<T>> T get(IProperty<T> property) {
        Comparable<?> v = properties.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + object);
        return property.getValueClass().cast(v);
    }

    public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) { return get(property); }

    public <T extends Comparable<T>, V extends T> S with(IProperty<T> property, V value) {
        if (!properties.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + object);
        if (!property.getAllowedValues().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + object);
        Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(properties);
        m.put(property, value);
        return container.lookup(m);
    }

    public <T extends Comparable<T>, V extends T> S func_206870_a(IProperty<T> property, V value) { return with(property, value); }

    public <T extends Comparable<T>> S cycle(IProperty<T> property) {
        List<T> values = new ArrayList<>(property.getAllowedValues());
        return with(property, values.get((values.indexOf(get(property)) + 1) % values.size()));
    }

    @Override public String toString() { return object + (properties.isEmpty() ? "" : properties.toString()); }
}
