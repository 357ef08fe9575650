// Stand-in for Minecraft: a tile entity the world ticks, written from RSMC's calls.
package net.minecraft.tileentity;

public interface ITickableTileEntity {
    void tick();
}
