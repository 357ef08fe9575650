package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.block.BlockCompostBin
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.tileentity.ITickableTileEntity

/** A compost bin: filled with [CAPACITY] organic items it rots them for [COMPOST_TIME] ticks into its wood's compost. */
class TileEntityCompostBin : SyncedTileEntity(TileEntityLibrary.tile_entity_compost_bin), ITickableTileEntity {
    var fill = 0
        private set
    var remainingTime = 0
        private set

    val isComposting get() = fill >= CAPACITY && remainingTime > 0
    val isReady get() = fill >= CAPACITY && remainingTime <= 0

    /** Adds one organic item; the bin closes and starts composting once full. */
    fun addOrganic(): Boolean {
        if (fill >= CAPACITY) return false
        if (++fill >= CAPACITY) remainingTime = COMPOST_TIME
        sync()
        return true
    }

    /** Empties a finished bin, giving its compost. */
    fun takeCompost(): ItemStack {
        val bin = blockState.block as? BlockCompostBin ?: return ItemStack.EMPTY
        if (!isReady) return ItemStack.EMPTY
        fill = 0
        sync()
        return ItemStack(bin.compost, YIELD)
    }

    override fun tick() {
        if (world?.isRemote != false || !isComposting) return
        if (--remainingTime <= 0) sync() else markDirty()
    }

    override fun write(nbt: CompoundNBT): CompoundNBT {
        nbt.putInt("fill", fill)
        nbt.putInt("remainingTime", remainingTime)
        return super.write(nbt)
    }

    override fun read(nbt: CompoundNBT) {
        super.read(nbt)
        fill = nbt.getInt("fill")
        remainingTime = nbt.getInt("remainingTime")
    }

    companion object {
        const val CAPACITY = 8
        const val COMPOST_TIME = 2400
        const val YIELD = 2
    }
}
