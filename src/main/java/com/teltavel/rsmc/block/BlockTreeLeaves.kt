package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import net.minecraft.block.BlockState
import net.minecraft.block.LeavesBlock
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import java.util.Random

/** The leaves of a wood kit's trees, with the kit's leaf particles. */
class BlockTreeLeaves(properties: Properties, private val particles: BlockAnimateTick) : LeavesBlock(properties) {
    override fun func_180655_c(state: BlockState, world: World, pos: BlockPos, rand: Random) {
        super.func_180655_c(state, world, pos, rand)
        particles.animateTick(state, world, pos, rand)
    }
}
