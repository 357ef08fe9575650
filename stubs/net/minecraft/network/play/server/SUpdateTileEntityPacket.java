// Stand-in for Minecraft: the packet carrying a tile entity's update tag, written from RSMC's calls.
package net.minecraft.network.play.server;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;

public class SUpdateTileEntityPacket {
    private final CompoundNBT nbt;

    /**
     * Drops pos and type, unlike Minecraft.
     */
    public SUpdateTileEntityPacket(BlockPos pos, int tileEntityType, CompoundNBT nbt) {
        this.nbt = nbt;
    }

    public CompoundNBT getNbtCompound() { return nbt; }
}
