package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityEmptyOre
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockReader
import net.minecraft.world.World

/** A mined-out ore: cannot be mined, gives nothing, and turns back into its ore when its tile entity's countdown ends. */
class BlockEmptyOre(properties: Properties) : BlockAutoInject(properties) {
    override fun hasTileEntity(state: BlockState) = true

    override fun createTileEntity(state: BlockState, world: IBlockReader): TileEntity = TileEntityEmptyOre()

    override fun func_180647_a(state: BlockState, player: PlayerEntity, worldIn: IBlockReader, pos: BlockPos) = 0f

    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> = emptyList()
}
