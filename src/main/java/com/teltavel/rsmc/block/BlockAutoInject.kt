package com.teltavel.rsmc.block

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/** A block whose drops go straight into the harvesting player's inventory. */
open class BlockAutoInject(properties: Properties) : Block(properties) {

    open fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> = listOf(ItemStack(this))

    /** Runs on the server after the block was removed. */
    open fun onHarvest(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState) {}

    override fun func_180657_a(world: World, player: PlayerEntity, pos: BlockPos, state: BlockState, te: TileEntity?, stack: ItemStack) {
        autoInject(world, player, pos, state, getDrops(player, world, pos, state))
        if (!world.isRemote) onHarvest(player, world, pos, state)
    }
}
