package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.skill.hunter.HunterTrapManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntityType
import net.minecraft.util.text.TranslationTextComponent
import java.util.UUID

/** A hunter's trap: while its owner is around it may catch one of the catches its block and biome allow, which the owner collects. */
abstract class TileEntityTrap(type: TileEntityType<*>) : SyncedTileEntity(type), ITickableTileEntity {
    var owner: UUID? = null
    private var caught = -1
    private var ticks = 0

    val hasCatch get() = caught >= 0

    fun setOwner(player: PlayerEntity) {
        owner = player.uniqueID
        sync()
    }

    override fun tick() {
        val world = world ?: return
        if (world.isRemote || hasCatch || ++ticks % UPDATE_INTERVAL != 0) return
        val player = owner?.let { world.getPlayerByUuid(it) } ?: return
        val trap = blockState.block
        val recipes = HunterTrapManager.findMatchingRecipes(trap, world, pos, player)
        if (recipes.isEmpty()) return
        val recipe = recipes[world.rand.nextInt(recipes.size)]
        if (world.rand.nextDouble() < recipe.calculateCatchChance(player) * CATCH_RATE) {
            caught = HunterTrapManager.getRecipes(trap).indexOf(recipe)
            sync()
        }
    }

    /** The owner takes the catch (loot and Hunter XP); anyone else is told the trap is not theirs. */
    fun collect(player: PlayerEntity) {
        val key = when {
            player.uniqueID != owner -> "info.trap.not_yours"
            !hasCatch -> "info.trap.empty"
            else -> {
                HunterTrapManager.getRecipes(blockState.block).getOrNull(caught)?.onComplete(player)
                caught = -1
                sync()
                return
            }
        }
        player.sendMessage(TranslationTextComponent(key))
    }

    override fun write(nbt: CompoundNBT): CompoundNBT {
        owner?.let { nbt.putString("owner", it.toString()) }
        nbt.putInt("caught", caught)
        return super.write(nbt)
    }

    override fun read(nbt: CompoundNBT) {
        super.read(nbt)
        owner = nbt.getString("owner").takeIf { it.isNotEmpty() }?.let(UUID::fromString)
        caught = if (nbt.contains("caught")) nbt.getInt("caught") else -1
    }

    companion object {
        private const val UPDATE_INTERVAL = 20
        /** Scales a catch chance to a chance per second: a sure catch comes after about half a minute. */
        private const val CATCH_RATE = 1.0 / 30
    }
}
