// Stand-in for Minecraft: the packet carrying a tile entity's update tag, written from RSMC's calls.
package net.minecraft.network.play.server;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;

public class SUpdateTileEntityPacket {
    private final BlockPos pos;
    private final int tileEntityType;
    private final CompoundNBT nbt;

    public SUpdateTileEntityPacket(BlockPos pos, int tileEntityType, CompoundNBT nbt) {
        this.pos = pos;
        this.tileEntityType = tileEntityType;
        this.nbt = nbt;
    }

    public BlockPos getPos() { return pos; }

    public int getTileEntityType() { return tileEntityType; }

    public CompoundNBT getNbtCompound() { return nbt; }
}
