/*
 * Gives each crafting station block a tile entity made by the supplied factory. When the block is
 * used, the server refreshes that tile entity's recipe for the player and then opens its container
 * at the block's position. Subclasses only choose the tile entity type, its constructor and its
 * updateRecipe. The anvil also adds hammer progress from onBlockClicked.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityAnvil
import com.teltavel.rsmc.block.tileentity.TileEntityArtisanTable
import com.teltavel.rsmc.block.tileentity.TileEntityCarpenterTable
import com.teltavel.rsmc.block.tileentity.TileEntityCharmingTable
import com.teltavel.rsmc.block.tileentity.TileEntityPotionCrucible
import com.teltavel.rsmc.block.tileentity.TileEntitySmelter
import com.teltavel.rsmc.item.ItemHammer
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.world.IBlockReader
import net.minecraft.world.World
import net.minecraftforge.fml.network.NetworkHooks

/**
 * A crafting station: carries its tile entity and, on right-click, matches the player's recipe ([prepare])
 * and opens the station's container for them.
 */
open class BlockStation<T>(
    properties: Properties,
    private val create: () -> T,
    private val prepare: T.(PlayerEntity) -> Unit
) : BlockAutoInject(properties) where T : TileEntity, T : INamedContainerProvider {

    override fun hasTileEntity(state: BlockState) = true

    /**
     * Each block gets a fresh tile entity from create.
     */
    override fun createTileEntity(state: BlockState, world: IBlockReader): TileEntity = create()

    override fun func_180664_k() = BlockRenderLayer.CUTOUT_MIPPED

    override fun func_220051_a(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, hand: Hand, hit: BlockRayTraceResult): Boolean {
        // The cast to T is unchecked because T is a type parameter; a missing tile entity leaves
        // the interaction unhandled.
        @Suppress("UNCHECKED_CAST")
        val station = world.getTileEntity(pos) as? T ?: return false
        // The client reports success and leaves recipe matching and the container to the server.
        if (world.isRemote) return true
        // prepare runs before openGui so the container opens on a recipe matched to this player's
        // current grid; passing pos lets the client's container find the same tile entity.
        station.prepare(player)
        NetworkHooks.openGui(player as ServerPlayerEntity, station, pos)
        return true
    }
}

/**
 * Each station below passes its tile entity constructor as create and its updateRecipe as prepare.
 */
class BlockSmelter(properties: Properties) : BlockStation<TileEntitySmelter>(properties, ::TileEntitySmelter, TileEntitySmelter::updateRecipe)

class BlockArtisanTable(properties: Properties) : BlockStation<TileEntityArtisanTable>(properties, ::TileEntityArtisanTable, TileEntityArtisanTable::updateRecipe)

class BlockPotionCrucible(properties: Properties) : BlockStation<TileEntityPotionCrucible>(properties, ::TileEntityPotionCrucible, TileEntityPotionCrucible::updateRecipe)

class BlockCharmingTable(properties: Properties) : BlockStation<TileEntityCharmingTable>(properties, ::TileEntityCharmingTable, TileEntityCharmingTable::updateRecipe)

class BlockCarpenterTable(properties: Properties) : BlockStation<TileEntityCarpenterTable>(properties, ::TileEntityCarpenterTable, TileEntityCarpenterTable::updateRecipe)

/** The smithing anvil: right-click lays out bars; hitting it with a hammer adds the hammer's level in progress. */
class BlockSmithingAnvil(properties: Properties) : BlockStation<TileEntityAnvil>(properties, ::TileEntityAnvil, TileEntityAnvil::updateRecipe) {

    /** A hammer hits the anvil instead of breaking it. */
    override fun func_180647_a(state: BlockState, player: PlayerEntity, worldIn: IBlockReader, pos: BlockPos): Float =
        if (player.heldItemMainhand.item is ItemHammer) 0f else super.func_180647_a(state, player, worldIn, pos)

    /**
     * Only a hammer in the main hand counts. The server re-matches the recipe before
     * updateProgress gets the hammer's level, so the progress applies to the grid as it is now.
     */
    override fun onBlockClicked(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity) {
        val hammer = player.heldItemMainhand.item as? ItemHammer ?: return
        if (world.isRemote) return
        val anvil = world.getTileEntity(pos) as? TileEntityAnvil ?: return
        anvil.updateRecipe(player)
        anvil.updateProgress(player, hammer.level)
    }
}
