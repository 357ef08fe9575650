/*
 * Reacts to block breaking and placing on the Forge event bus. A break that is not canceled, on
 * the server, applies the broken block's break requirement to the player. A placement that is not
 * canceled, made by a living entity, can bury items: the placed block must be soft ground, must
 * replace air, and must sit in a 3x3 layer of soft ground above soft ground. The handler for the
 * entity's offhand item is used if one exists. Otherwise each handler matching item entities
 * inside the placed block's cell is used.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.item.buriable.BurialHandler
import com.teltavel.rsmc.item.buriable.BurialHandlers
import com.teltavel.rsmc.item.getBreakRequirement
import com.teltavel.rsmc.library.item.ItemFactories
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.ItemEntity
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object BlockEventHandler {
    @SubscribeEvent
    fun breakBlock(e: BlockEvent.BreakEvent) {
        if (!e.isCanceled)
            handleBreakExp(e)
    }

    private fun handleBreakExp(e: BlockEvent.BreakEvent) {
        val world = e.world
        // Client worlds return here, so the requirement is applied only on the server side.
        if (world.isRemote) return
        val state = e.state
        val block = state.block
        // Blocks with no break requirement end the handling.
        val required = getBreakRequirement(block) ?: return
        required.applyAll(e.player)
    }

    @SubscribeEvent
    fun placeBlock(e: BlockEvent.EntityPlaceEvent) {
        if (!e.isCanceled)
            tryBuryItems(e)
    }

    private fun tryBuryItems(event: BlockEvent.EntityPlaceEvent) {
        val entity = event.entity as? LivingEntity ?: return
        // Only placements into air count; filling a cell that held any other block buries nothing.
        if (event.blockSnapshot.replacedBlock.block != Blocks.AIR)
            return
        if (!isSoftGround(event.placedBlock.block))
            return
        val world = event.world
        val pos = event.pos
        if (!isHole(world, pos)) return

        val stack = entity.heldItemOffhand
        val handler = BurialHandlers.getHandler(stack.item)
        if (handler != null) {
            // An offhand item with a handler takes precedence, and loose items in the hole are
            // then left alone.
            handler.onBuried(world, pos, entity, stack)
            return
        }

        // The box spans exactly the one block cell at pos, so only item entities inside the filled
        // hole are collected.
        val aabb = AxisAlignedBB(pos, pos.add(1, 1, 1))
        val itemEntities = getEntityItemsInBox(world, aabb)
        itemEntities.forEach { (handler, items) -> handler.onBuried(world, pos, entity, items) }
    }

    private fun getEntityItemsInBox(world: IWorld, box: AxisAlignedBB): Map<BurialHandler, List<ItemEntity>> {
        val entities = world.getEntitiesWithinAABB(ItemEntity::class.java, box)
        val ret = HashMap<BurialHandler, MutableList<ItemEntity>>()
        entities.forEach { entity ->
            val handler = BurialHandlers.getHandler(entity.item.item) ?: return@forEach
            ret.getOrPut(handler) { ArrayList() }.add(entity)
        }
        return ret
    }

    private fun isHole(world: IWorld, pos: BlockPos): Boolean {
        // The block beneath must be soft, and so must all nine cells of the 3x3 layer centred on
        // pos, the placed block included; for example, one stone block diagonally next to pos
        // rejects the hole.
        if (!isSoftGround(world.getBlockState(pos.down()).block))
            return false
        for (i in -1..1) {
            for (k in -1..1) {
                val blockAt = world.getBlockState(pos.add(i, 0, k)).block
                if (!isSoftGround(blockAt))
                    return false
            }
        }
        return true
    }

    private fun isSoftGround(block: Block): Boolean {
        return block in ItemFactories.compostBlocks || block == Blocks.DIRT
            || block == Blocks.GRASS_BLOCK
            || block == Blocks.SAND
    }
}
