// Stand-in for Minecraft: an attribute instance computing base + modifiers, written from RSMC's calls.
package net.minecraft.entity.ai.attributes;

import java.util.*;

public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public ModifiableAttributeInstance(IAttribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.getDefaultValue();
    }

    @Override public void func_111128_a(double value) { baseValue = value; }

    @Override public Collection<AttributeModifier> func_111122_c() { return new ArrayList<>(modifiers.values()); }

    @Override public void func_111121_a(AttributeModifier m) {
        if (modifiers.containsKey(m.getID())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        modifiers.put(m.getID(), m);
    }

    @Override public void func_111124_b(AttributeModifier m) { modifiers.remove(m.getID()); }

    /**
     * Recomputed on every call in this stub, whereas Minecraft caches the value and recomputes it
     * only after a change; the order is the same: additions, then base multipliers on that sum,
     * then total multipliers.
     */
    @Override public double getValue() {
        double v = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.ADDITION) v += m.getAmount();
        double r = v;
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE) r += v * m.getAmount();
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL) r *= 1.0 + m.getAmount();
        return attribute.clampValue(r);
    }
}
