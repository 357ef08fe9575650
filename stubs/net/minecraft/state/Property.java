// Stand-in for Minecraft: the base of block state properties, equal by name, class and values, written from RSMC's calls.
package net.minecraft.state;

import java.util.Collection;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> implements IProperty<T> {
    private final Class<T> valueClass;
    private final String name;
    private final Collection<T> values;

    protected Property(String name, Class<T> valueClass, Collection<T> values) {
        this.valueClass = valueClass;
        this.name = name;
        this.values = values;
    }

    @Override public String getName() { return name; }

    @Override public Class<T> getValueClass() { return valueClass; }

    @Override public Collection<T> getAllowedValues() { return values; }

    @Override public String getName(T value) { return value.toString(); }

    @Override public Optional<T> parseValue(String s) {
        for (T v : values) if (getName(v).equals(s)) return Optional.of(v);
        return Optional.empty();
    }

    @Override public boolean equals(Object o) { return o instanceof Property<?> p && p.name.equals(name) && p.valueClass == valueClass && p.values.equals(values); }

    @Override public int hashCode() { return 31 * (31 * valueClass.hashCode() + name.hashCode()) + values.hashCode(); }

    @Override public String toString() { return name + values; }
}
