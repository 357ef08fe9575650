// Stand-in for Minecraft: an attribute clamped to a range, written from RSMC's calls.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {
    private final double defaultValue, min, max;

    public RangedAttribute(IAttribute parent, String name, double defaultValue, double min, double max) {
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    @Override public double getDefaultValue() { return defaultValue; }

    @Override public double clampValue(double value) { return Math.max(min, Math.min(max, value)); }
}
