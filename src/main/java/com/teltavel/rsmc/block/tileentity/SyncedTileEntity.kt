/*
 * Sends the full written NBT both as the chunk update tag and in the block-update packet, and
 * reads it back on the client through read.
 */
package com.teltavel.rsmc.block.tileentity

import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.NetworkManager
import net.minecraft.network.play.server.SUpdateTileEntityPacket
import net.minecraft.tileentity.TileEntity
import net.minecraft.tileentity.TileEntityType

/** A tile entity whose whole state is sent to clients whenever [sync] is called. */
abstract class SyncedTileEntity(type: TileEntityType<*>) : TileEntity(type) {
    protected fun sync() {
        markDirty()
        val world = world ?: return
        // Only the server notifies. Flag 3 includes sending the update to clients, which then
        // receive getUpdatePacket.
        if (!world.isRemote) world.notifyBlockUpdate(pos, blockState, blockState, 3)
    }

    override fun getUpdateTag(): CompoundNBT = write(CompoundNBT())

    override fun getUpdatePacket() = SUpdateTileEntityPacket(pos, 0, updateTag)

    override fun onDataPacket(net: NetworkManager, pkt: SUpdateTileEntityPacket) = read(pkt.nbtCompound)
}
