/*
 * Turns a carpenter table's stock of one prefab construction block into a room tag, then builds
 * that room from the tag. getResult picks the largest size the block count pays for and stores
 * block name and size in NBT, consumeInputs removes that size's cost, and build reads the tag
 * back, checks the player and free space, then sweeps floor and walls through a ConstructionSpace.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.world.ConstructionSpace
import com.teltavel.rsmc.world.poh.POHStatus
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.BlockItem
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.Direction
import net.minecraft.util.ResourceLocation
import net.minecraft.util.Rotation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.registries.ForgeRegistries

/** A square room (floor and walls of one prefab block, a door gap towards the builder), sized by the blocks given. */
object RoomPrefab : Prefab {
    override val id = "room"

    private const val WALL_HEIGHT = 3
    private const val KEY_BLOCK = "block"
    private const val KEY_SIZE = "size"
    /**
     * Largest first, so the first affordable entry is the biggest room.
     */
    private val SIZES = intArrayOf(9, 7, 5, 3)

    /**
     * Floor plus four walls of WALL_HEIGHT, corners shared: size 9 costs 81 + 96 = 177, size 7
     * costs 121, size 5 costs 73, size 3 costs 33.
     */
    private fun cost(size: Int) = size * size + 4 * (size - 1) * WALL_HEIGHT

    /** The single prefab block in [inventory] and its total count, or null. */
    private fun findBlock(inventory: IInventory): Pair<Block, Int>? {
        val stacks = (0 until inventory.sizeInventory).map { inventory.getStackInSlot(it) }.filter { !it.isEmpty }
        val block = (stacks.firstOrNull()?.item as? BlockItem)?.block ?: return null
        // Rejects mixed stacks and blocks not registered as prefab blocks.
        if (getConstruction(block)?.prefabBlock != true || stacks.any { it.item != block.asItem() }) return null
        return block to stacks.sumOf { it.count }
    }

    override fun getResult(inventory: IInventory, player: PlayerEntity): PrefabResult? {
        val (block, count) = findBlock(inventory) ?: return null
        if (getConstruction(block)?.requirements?.canAccess(player) != true) return null
        // With 100 blocks, 177 and 121 are too many and 73 fits, so the room is size 5; fewer than
        // 33 blocks gives null.
        val size = SIZES.firstOrNull { cost(it) <= count } ?: return null
        val tag = CompoundNBT()
        tag.putString(KEY_BLOCK, block.registryName.toString())
        tag.putInt(KEY_SIZE, size)
        return PrefabResult(this, tag, cost(size) * 2)
    }

    override fun consumeInputs(inventory: IInventory, tag: CompoundNBT) {
        // getResult checked that every non-empty slot holds the block, so taking from any slot is
        // enough.
        var remaining = cost(tag.getInt(KEY_SIZE))
        for (slot in 0 until inventory.sizeInventory) {
            if (remaining <= 0) break
            remaining -= inventory.decrStackSize(slot, remaining).count
        }
        inventory.markDirty()
    }

    override fun build(world: World, pos: BlockPos, facing: Direction, tag: CompoundNBT, player: PlayerEntity): Boolean {
        val block = ForgeRegistries.BLOCKS.getValue(ResourceLocation(tag.getString(KEY_BLOCK))) ?: return false
        val data = getConstruction(block) ?: return false
        // A missing size reads as 0 and fails this check, as does any size not in SIZES.
        val size = tag.getInt(KEY_SIZE).takeIf { it in SIZES } ?: return false
        if (POHStatus.getPOHStatus(player) == POHStatus.GUEST) return false
        val r = size / 2
        // The center is r + 1 blocks ahead, so the near wall stands one block in front of pos.
        val center = pos.offset(facing, r + 1)
        // Nothing is placed unless the whole footprint, four layers high, is air.
        for (x in -r..r) for (y in 0..WALL_HEIGHT) for (z in -r..r) {
            if (!world.isAirBlock(center.add(x, y, z))) return false
        }
        val rotation = when (facing) {
            Direction.EAST -> Rotation.CLOCKWISE_90
            Direction.SOUTH -> Rotation.CLOCKWISE_180
            Direction.WEST -> Rotation.COUNTERCLOCKWISE_90
            else -> Rotation.NONE
        }
        val space = ConstructionSpace(world, center, rotation, false, false)
        // Corner order runs round the square, so corners i and (i + 1) % 4 are neighbours and each
        // pair bounds one wall.
        val corners = listOf(-r to -r, r to -r, r to r, -r to r)
        corners.forEachIndexed { i, (x, z) ->
            space.addPoint(BlockPos(x, 0, z), "f$i")
            space.addPoint(BlockPos(x, 1, z), "b$i")
            space.addPoint(BlockPos(x, WALL_HEIGHT, z), "t$i")
        }
        val name = tag.getString(KEY_BLOCK)
        space.sweepSurface(name, "f0", "f1", "f2", "f3")
        for (i in 0..3) {
            val j = (i + 1) % 4
            // Bottom corners i and j, then top corners j and i, give the four ends of one wall.
            space.sweepSurface(name, "b$i", "b$j", "t$j", "t$i")
        }
        val air = Blocks.AIR.defaultState
        // Two air blocks at x 0, heights 1 and 2, in the wall at local z = r form the doorway.
        space.setBlock(BlockPos(0, 1, r), air)
        space.setBlock(BlockPos(0, 2, r), air)
        // Applies the Construction requirements with the room's block cost.
        data.requirements.applyAll(player, cost(size))
        return true
    }
}
