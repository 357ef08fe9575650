/*
 * Temporarily stands in for a block, counting down ticks on the server and then putting back the
 * saved block state, or air if none was saved, before removing itself. init must be called after
 * placement to set the tick count and the state to restore, and both survive saving through NBT.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import net.minecraft.block.BlockState
import net.minecraft.block.Blocks
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.NBTUtil
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity

class TileEntityEmptyOre : TileEntity(TileEntityLibrary.tile_entity_empty_ore), ITickableTileEntity {

    private var countDown = 0
    private var previousState : BlockState? = null

    fun init(ticks : Int, state : BlockState){
        countDown = ticks
        previousState = state
    }

    override fun read(nbt: CompoundNBT) {
        super.read(nbt)
        countDown = nbt.getInt("countdown")
        val state = nbt.getCompound("previousState")
        previousState = NBTUtil.readBlockState(state)
    }

    override fun write(nbt: CompoundNBT): CompoundNBT {

        nbt.putInt("countdown", countDown)

        val state = previousState?.let { NBTUtil.writeBlockState(it) }

        // An empty compound is stored when no state was saved, so the key is always present.
        nbt.put("previousState", state ?: CompoundNBT())

        return super.write(nbt)
    }

    override fun tick() {
        world?.also { world ->
            if(world.isRemote)return
            countDown--
            if(countDown <= 0){
                world.setBlockState(pos, previousState ?: Blocks.AIR.defaultState, 2)
                world.removeTileEntity(pos)
                return
            }

        }
    }


}
