// Stand-in for Minecraft: a direction block state property, written from RSMC's calls.
package net.minecraft.state;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.util.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, Collection<Direction> values) { super(name, Direction.class, values); }

    public static DirectionProperty create(String name, Predicate<Direction> filter) {
        List<Direction> l = new ArrayList<>();
        for (Direction d : Direction.values()) if (filter.test(d)) l.add(d);
        return new DirectionProperty(name, l);
    }

    public static DirectionProperty create(String name, Direction... values) { return new DirectionProperty(name, Arrays.asList(values)); }
}
