/*
 * An ore block whose drops come from a supplied function. Once harvested, it becomes the empty-ore
 * block, and that block's tile entity is given the respawn delay and the mined state.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityEmptyOre
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import java.util.Random

class BlockOre(
    properties: Properties,
    private val respawnTicks: Int,
    private val oreDropGetter: (random: Random) -> List<ItemStack>
) : BlockAutoInject(properties) {

    override fun func_180664_k(): BlockRenderLayer {
        return BlockRenderLayer.CUTOUT_MIPPED
    }

    override fun onHarvest(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState) {
        // The tile entity is looked up after the swap, so it belongs to the empty-ore block; if it
        // is not a TileEntityEmptyOre, init is skipped.
        world.func_180501_a(pos, ItemLibrary.block_ore_empty.func_176223_P(), 2)
        (world.func_175625_s(pos) as? TileEntityEmptyOre)?.init(respawnTicks, state)
    }

    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> {
        // The injected function decides the drops, using the world's random source.
        return oreDropGetter(world.field_73012_v)
    }

}
