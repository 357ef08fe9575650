// Stand-in for Minecraft: a value with a lower-case name, written from RSMC's calls.
package net.minecraft.util;

public interface IStringSerializable {
    String getName();
}
