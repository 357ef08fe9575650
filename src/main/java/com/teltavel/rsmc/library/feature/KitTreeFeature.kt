package com.teltavel.rsmc.library.feature

import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.Blocks
import net.minecraft.block.material.Material
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.MutableBoundingBox
import net.minecraft.world.IWorld
import net.minecraft.world.gen.IWorldGenerationReader
import net.minecraft.world.gen.feature.AbstractTreeFeature
import net.minecraft.world.gen.feature.NoFeatureConfig
import java.util.Random
import kotlin.math.abs

/**
 * A round tree of [log] under [leaves], [height] to [height]+2 logs tall: generated in the world,
 * grown from a sapling, or made when a farming patch is harvested.
 */
class KitTreeFeature(notify: Boolean, private val log: () -> Block, private val leaves: () -> Block, private val height: Int) :
    AbstractTreeFeature<NoFeatureConfig>(NoFeatureConfig::deserialize, notify), BlockGenerator {

    /** Generates the tree on soil (earth or grass below, as a generated log regrows); leaves go in the bounds with the logs. */
    override fun place(changedBlocks: MutableSet<BlockPos>, world: IWorldGenerationReader, rand: Random, pos: BlockPos, bounds: MutableBoundingBox): Boolean =
        world.hasBlockState(pos.down()) { it.material == Material.EARTH || it.block == Blocks.GRASS_BLOCK } &&
            grow(rand, pos, { isAirOrLeaves(world, it) }) { at, state -> setLogState(changedBlocks, world, at, state, bounds) }

    /** Grows the tree at [pos], replacing what stands there (the sapling or farming patch). */
    override fun generate(world: IWorld, rand: Random, pos: BlockPos): Boolean =
        grow(rand, pos, { it == pos || world.isAirBlock(it) }) { at, state -> world.setBlockState(at, state, 3) }

    /**
     * Returns false and places nothing when any log position, or the block just above them, is not
     * free.
     */
    private fun grow(rand: Random, pos: BlockPos, free: (BlockPos) -> Boolean, set: (BlockPos, BlockState) -> Unit): Boolean {
        // The trunk is height, height+1 or height+2 logs; height 5 with a roll of 1 gives 6.
        val trunk = height + rand.nextInt(3)
        // Checks trunk + 1 blocks: the log positions and the first block above them.
        if ((0..trunk).any { !free(pos.up(it)) }) return false
        // Four leaf layers, from two below the trunk top to one above it. With a trunk of 6, y 4
        // and 5 are 5 by 5 and y 6 and 7 are 3 by 3.
        for (y in trunk - 2..trunk + 1) {
            val radius = if (y > trunk - 1) 1 else 2
            for (x in -radius..radius) for (z in -radius..radius) {
                val corner = abs(x) == radius && abs(z) == radius
                val at = pos.add(x, y, z)
                // Corners appear by chance only in the two wide layers, so the narrow top layers
                // never get corners. nextBoolean is drawn for every corner, even where y rules the
                // corner out.
                if ((!corner || rand.nextBoolean() && y < trunk) && free(at)) set(at, leaves().defaultState)
            }
        }
        // Logs go in last so they replace leaves placed on the trunk column.
        for (y in 0 until trunk) set(pos.up(y), log().defaultState)
        return true
    }
}
