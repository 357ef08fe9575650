// Stand-in for Minecraft: a boolean block state property, written from RSMC's calls.
package net.minecraft.state;

import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    protected BooleanProperty(String name) { super(name, Boolean.class, List.of(true, false)); }

    public static BooleanProperty create(String name) { return new BooleanProperty(name); }
}
