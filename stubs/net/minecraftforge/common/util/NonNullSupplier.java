// Stand-in for Minecraft/Forge: NonNullSupplier, written from RSMC's calls.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
