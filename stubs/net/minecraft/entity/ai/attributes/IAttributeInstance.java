// Stand-in for Minecraft: an attribute's value on one entity, written from RSMC's calls.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;

public interface IAttributeInstance {
    void func_111128_a(double value);

    /** A copy: callers remove modifiers while iterating it. */
    Collection<AttributeModifier> func_111122_c();

    void func_111121_a(AttributeModifier modifier);

    void func_111124_b(AttributeModifier modifier);

    double getValue();
}
