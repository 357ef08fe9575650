// Stand-in for Minecraft: an enum block state property, written from RSMC's calls.
package net.minecraft.state;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.util.IStringSerializable;

public class EnumProperty<T extends Enum<T> & IStringSerializable> extends Property<T> {
    protected EnumProperty(String name, Class<T> valueClass, Collection<T> values) { super(name, valueClass, List.copyOf(values)); }

    @Override public String getName(T value) { return value.getName(); }

    public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> create(String name, Class<T> clazz) { return create(name, clazz, t -> true); }

    public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> create(String name, Class<T> clazz, Predicate<T> filter) {
        List<T> l = new ArrayList<>();
        for (T t : clazz.getEnumConstants()) if (filter.test(t)) l.add(t);
        return new EnumProperty<>(name, clazz, l);
    }

    @SafeVarargs
    public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> create(String name, Class<T> clazz, T... values) { return new EnumProperty<>(name, clazz, Arrays.asList(values)); }
}
