/*
 * Gives hunter trap blocks a TileEntityTrap from the supplied factory and records the placing
 * player as its owner. When the trap is used, the server passes the player to the trap's collect.
 * The two subclasses differ only in which trap tile entity they create.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityBirdSnare
import com.teltavel.rsmc.block.tileentity.TileEntityDeadfall
import com.teltavel.rsmc.block.tileentity.TileEntityTrap
import net.minecraft.block.BlockState
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.shapes.ISelectionContext
import net.minecraft.util.math.shapes.VoxelShape
import net.minecraft.world.IBlockReader
import net.minecraft.world.World

/** A hunter's trap: owned by whoever sets it, who right-clicks it to take the catch. */
open class BlockTrap(properties: Properties, private val create: () -> TileEntityTrap) : BlockAutoInject(properties) {
    override fun hasTileEntity(state: BlockState) = true

    override fun createTileEntity(state: BlockState, world: IBlockReader): TileEntity = create()

    override fun func_180664_k() = BlockRenderLayer.CUTOUT_MIPPED

    override fun func_220053_a(state: BlockState, worldIn: IBlockReader, pos: BlockPos, context: ISelectionContext): VoxelShape = SHAPE

    override fun func_220081_d(state: BlockState, worldIn: IBlockReader, pos: BlockPos) = false

    override fun onBlockPlacedBy(world: World, pos: BlockPos, state: BlockState, placer: LivingEntity?, stack: ItemStack) {
        // Only players become owners. A null placer, or any other living entity, leaves the owner
        // unset here.
        val player = placer as? PlayerEntity ?: return
        (world.getTileEntity(pos) as? TileEntityTrap)?.setOwner(player)
    }

    override fun func_220051_a(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, hand: Hand, hit: BlockRayTraceResult): Boolean {
        // Returns false when pos holds no TileEntityTrap. Otherwise it returns true on both sides,
        // and collect runs only on the server, which leaves the outcome to collect.
        val trap = world.getTileEntity(pos) as? TileEntityTrap ?: return false
        if (!world.isRemote) trap.collect(player)
        return true
    }

    companion object {
        /**
         * One shared SHAPE serves every trap state.
         */
        private val SHAPE = func_208617_a(2.0, 0.0, 2.0, 14.0, 6.0, 14.0)
    }
}

class BlockTrapDeadfall(properties: Properties) : BlockTrap(properties, ::TileEntityDeadfall)

class BlockTrapBirdSnare(properties: Properties) : BlockTrap(properties, ::TileEntityBirdSnare)
