/*
 * Holds one herb kit and, while isBurning is set, counts remainingBurnTime down each tick,
 * dropping the herb and refilling the timer from maxBurnTime at zero. Herb and timer changes mark
 * the tile dirty and push a block update to clients, which receive the same NBT that write and
 * read produce. Clients also spawn flame or smoke above the block, with flame likelier while more
 * burn time remains.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import net.minecraft.nbt.CompoundNBT
import net.minecraft.particles.IParticleData
import net.minecraft.particles.ParticleTypes
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.world.World
import kotlin.math.min

class TileEntityBurner : SyncedTileEntity(TileEntityLibrary.tile_entity_burner), ITickableTileEntity {

    companion object {
        private const val KEY_BURN_TIME = "remainingBurnTime"
        private const val KEY_MAX_TIME = "maxBurnTime"
        private const val KEY_HERB = "herb"
        private const val KEY_BURNING = "burning"
    }

    var herb: HerbItemKit? = null
    var remainingBurnTime = 0
    var maxBurnTime = 0
    var isBurning = false

    private val particleCount = 1

    /**
     * Accepts a herb only into an empty slot; otherwise returns false and keeps the current herb.
     */
    fun addHerb(herbItemKit: HerbItemKit): Boolean {
        if (herb != null) return false
        herb = herbItemKit
        markDirty()
        world?.notifyBlockUpdate(pos, blockState, blockState, 2)
        return true
    }

    fun removeHerb(): HerbItemKit? {
        // A herb cannot be taken out while burning; null means nothing was removed.
        if (isBurning) return null
        herb?.also {
            herb = null
            markDirty()
            world?.notifyBlockUpdate(pos, blockState, blockState, 2)
            return it
        }
        return null
    }

    override fun write(nbt: CompoundNBT): CompoundNBT {
        nbt.putInt(KEY_MAX_TIME, maxBurnTime)
        nbt.putInt(KEY_BURN_TIME, remainingBurnTime)
        nbt.putBoolean(KEY_BURNING, isBurning)
        herb?.also {
            nbt.putString(KEY_HERB, it.materialName)
        }


        return super.write(nbt)
    }

    override fun read(nbt: CompoundNBT) {
        super.read(nbt)
        maxBurnTime = nbt.getInt(KEY_MAX_TIME)
        remainingBurnTime = nbt.getInt(KEY_BURN_TIME)
        isBurning = nbt.getBoolean(KEY_BURNING)
        // The herb is restored by its material name from ItemLibrary.herbKits, so a name missing
        // from that map leaves the slot empty.
        herb = ItemLibrary.herbKits[nbt.getString(KEY_HERB)]
    }

    private fun updateEntity(world: World) {
        remainingBurnTime--
        markDirty()
        world.notifyBlockUpdate(pos, blockState, blockState, 2)
        // Once the timer runs out the herb is used up and the timer is refilled from maxBurnTime
        // for the next burn.
        if (remainingBurnTime <= 0) {
            isBurning = false
            herb = null
            remainingBurnTime = maxBurnTime
            return
        }
    }

    override fun tick() {
        world?.also {
            if (isBurning) {
                updateEntity(it)
                particles(it)
            }
        }
    }

    private fun particle(world: World, type: IParticleData) {
        // The x and z offsets fall within 3/16 of the block centre, and the height falls between
        // 2/16 and 3/16 above the block's base.
        val xOffset = (world.rand.nextDouble() * 6 - 3) / 16
        val zOffset = (world.rand.nextDouble() * 6 - 3) / 16
        val yOffset = (world.rand.nextDouble() + 2) / 16
        world.addParticle(type, pos.x + .5 + xOffset, pos.y + yOffset, pos.z + .5 + zOffset, 0.0, 0.0, 0.0)
    }

    private fun particles(world: World) {
        if (!world.isRemote) return
        if (world.rand.nextBoolean()) return

        // This is the share of burn time left, capped at 1; for example, 30 of 120 ticks left
        // gives a 0.25 chance of flame per particle, otherwise large smoke.
        val fireChance = min(remainingBurnTime.toDouble() / maxBurnTime, 1.0)

        for (i in 0 until particleCount) {
            val type = when {
                world.rand.nextDouble() < fireChance -> ParticleTypes.FLAME
                else -> ParticleTypes.LARGE_SMOKE
            }
            particle(world, type)
        }
    }


    override fun getUpdateTag(): CompoundNBT {
        return write(CompoundNBT())
    }


    override fun handleUpdateTag(tag: CompoundNBT) {
        read(tag)
    }


}
