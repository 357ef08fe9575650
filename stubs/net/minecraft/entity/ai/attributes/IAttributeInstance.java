// Stand-in for Minecraft: an attribute's value on one entity, written from RSMC's calls.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;

public interface IAttributeInstance {
    void setBaseValue(double value);

    /** A copy: callers remove modifiers while iterating it. */
    Collection<AttributeModifier> getModifiers();

    void applyModifier(AttributeModifier modifier);

    void removeModifier(AttributeModifier modifier);

    double getValue();

    default void func_111128_a(double value) { setBaseValue(value); }

    default Collection<AttributeModifier> func_111122_c() { return getModifiers(); }

    default void func_111121_a(AttributeModifier m) { applyModifier(m); }

    default void func_111124_b(AttributeModifier m) { removeModifier(m); }
}
