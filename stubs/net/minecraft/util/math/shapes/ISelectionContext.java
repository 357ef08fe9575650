// Stand-in for Minecraft: who asks for a shape, written from RSMC's calls.
package net.minecraft.util.math.shapes;

import net.minecraft.entity.Entity;

public interface ISelectionContext {
    static ISelectionContext dummy() { return new ISelectionContext() {}; }

    static ISelectionContext forEntity(Entity entity) { return new ISelectionContext() {}; }

    default boolean isSneaking() { return false; }
}
