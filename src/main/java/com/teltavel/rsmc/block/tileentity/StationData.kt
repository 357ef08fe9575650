package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.Inventory
import net.minecraft.nbt.CompoundNBT

/** One player's share of a crafting station: its own inventory and crafting progress. */
abstract class StationData(size: Int) {
    val inventory: IInventory = Inventory(size)
    var progress = 0

    fun resetProgress() {
        progress = 0
    }

    fun write(nbt: CompoundNBT) {
        inventory.write(nbt)
        nbt.putInt("progress", progress)
    }

    fun read(nbt: CompoundNBT) {
        inventory.read(nbt)
        progress = nbt.getInt("progress")
    }

    /** Keeps progress only while the matched recipe stays the same. */
    protected fun <R : Any> changeRecipe(old: R?, new: R?): R? {
        if (new == null || (old != null && old != new)) resetProgress()
        return new
    }
}
