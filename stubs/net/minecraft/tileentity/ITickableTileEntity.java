// Stand-in for Minecraft: a tile entity the world ticks, written from RSMC's calls.
package net.minecraft.tileentity;

public interface ITickableTileEntity {
    void tick();

    default void func_73660_a() { tick(); }
}
