/*
 * Counts a fire down in a tile entity: startBurning sets both burn times, each tick takes one off
 * the remaining time, and on the server the block becomes air once it runs out. The owner is
 * stored as a UUID and looked up in the world each time it is read, so it is null while that
 * player is absent.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import net.minecraft.block.Blocks
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity
import java.util.UUID

/** A lit fire: burns down one tick at a time and goes out when its burn time is used up. */
class TileEntityFire : TileEntity(TileEntityLibrary.tile_entity_fire), ITickableTileEntity {
    var remainingBurnTime = 0
    var defaultBurnTime = 0
        private set
    private var ownerId: UUID? = null

    /** The player who lit the fire. */
    var owner: PlayerEntity?
        get() = ownerId?.let { world?.getPlayerByUuid(it) }
        set(value) {
            ownerId = value?.uniqueID
            markDirty()
        }

    fun startBurning(burnTime: Int) {
        defaultBurnTime = burnTime
        remainingBurnTime = burnTime
    }

    override fun tick() {
        val world = world ?: return
        // Decrements first: with 2 left, one tick leaves 1 and marks dirty, and the next reaches 0
        // and clears the block.
        if (--remainingBurnTime > 0) markDirty()
        else if (!world.isRemote) world.setBlockState(pos, Blocks.AIR.defaultState)
    }

    override fun write(nbt: CompoundNBT): CompoundNBT {
        nbt.putInt("remainingBurnTime", remainingBurnTime)
        nbt.putInt("defaultBurnTime", defaultBurnTime)
        ownerId?.let { nbt.putString("owner", it.toString()) }
        return super.write(nbt)
    }

    override fun read(nbt: CompoundNBT) {
        super.read(nbt)
        remainingBurnTime = nbt.getInt("remainingBurnTime")
        defaultBurnTime = nbt.getInt("defaultBurnTime")
        // A missing key reads as an empty string, which leaves the fire without an owner.
        ownerId = nbt.getString("owner").takeIf { it.isNotEmpty() }?.let(UUID::fromString)
    }

    override fun getUpdateTag(): CompoundNBT = write(CompoundNBT())
}
