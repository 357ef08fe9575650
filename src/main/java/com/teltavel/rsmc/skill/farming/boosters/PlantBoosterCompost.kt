/*
 * Matches when the block directly below the plant is the given compost block; both factors default
 * to 1.0.
 */
package com.teltavel.rsmc.skill.farming.boosters

import net.minecraft.block.Block
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/** A compost block right under the plant. */
class PlantBoosterCompost(private val block: Block, override val growth: Double = 1.0, override val quality: Double = 1.0) : PlantBooster {
    override fun matches(world: World, pos: BlockPos) = world.getBlockState(pos.down()).block == block
}
