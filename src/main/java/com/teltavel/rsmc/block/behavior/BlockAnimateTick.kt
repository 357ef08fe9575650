package com.teltavel.rsmc.block.behavior

import net.minecraft.block.BlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import java.util.Random

/** Client-side particles a block shows on its random display tick. */
fun interface BlockAnimateTick {
    fun animateTick(state: BlockState, world: World, pos: BlockPos, rand: Random)
}

val NO_ANIMATE_TICK = BlockAnimateTick { _, _, _, _ -> }
