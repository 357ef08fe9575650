/*
 * Implements DropProvider with a random stack size of the kit's harvest item.
 */
package com.teltavel.rsmc.block.behavior

import com.teltavel.rsmc.library.kit.HarvestProvider
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/** Gives between [min] and [max] of the kit's harvest. */
open class HarvestDropProvider(private val min: Int, private val max: Int, protected val kit: HarvestProvider) : DropProvider {
    /**
     * nextInt(max - min + 1) yields 0..max-min, so min 1 and max 3 give 1, 2 or 3 items with equal
     * chance; requires max >= min.
     */
    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> =
        listOf(ItemStack(kit.harvest, min + world.rand.nextInt(max - min + 1)))
}
