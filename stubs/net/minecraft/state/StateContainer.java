// Stand-in for Minecraft: every state of a block, one per combination of its properties' values, written from RSMC's calls.
package net.minecraft.state;

import java.util.*;
import java.util.function.BiFunction;

public class StateContainer<O, S extends StateHolder<O, S>> {
    private final Map<String, IProperty<?>> properties;
    private final Map<Map<IProperty<?>, Comparable<?>>, S> states = new LinkedHashMap<>();

    private StateContainer(O owner, Map<String, IProperty<?>> properties, BiFunction<O, Map<IProperty<?>, Comparable<?>>, S> factory) {
        this.properties = properties;
        List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (IProperty<?> p : properties.values()) {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<IProperty<?>, Comparable<?>> m : combos)
                for (Comparable<?> v : p.getAllowedValues()) {
                    Map<IProperty<?>, Comparable<?>> n = new LinkedHashMap<>(m);
                    n.put(p, v);
                    next.add(n);
                }
            combos = next;
        }
        for (Map<IProperty<?>, Comparable<?>> m : combos) {
            Map<IProperty<?>, Comparable<?>> values = Collections.unmodifiableMap(m);
            S state = factory.apply(owner, values);
            state.container = this;
            states.put(values, state);
        }
    }

    public S getBaseState() { return states.values().iterator().next(); }

    public IProperty<?> getProperty(String name) { return properties.get(name); }

    S lookup(Map<IProperty<?>, Comparable<?>> values) { return states.get(values); }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<String, IProperty<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) { this.owner = owner; }

        /**
         * This stub's builder has no way to add properties, so each container holds one state with
         * no values; Minecraft's Builder.add registers properties and checks their names.
         */
        public StateContainer<O, S> create(BiFunction<O, Map<IProperty<?>, Comparable<?>>, S> factory) { return new StateContainer<>(owner, properties, factory); }
    }
}
