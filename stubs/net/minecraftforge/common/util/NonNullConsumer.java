// Stand-in for Minecraft/Forge: NonNullConsumer, written from RSMC's calls.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
    void accept(T t);
}
