// Stand-in for Minecraft: an entity attribute (name, default, range), written from RSMC's calls.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    double getDefaultValue();

    double clampValue(double value);
}
