/*
 * A log block whose drops go into the harvester's inventory and whose random display tick shows
 * the particle behaviour it was built with.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import net.minecraft.block.BlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import java.util.Random

abstract class BlockLogBase(properties: Properties, private val particles: BlockAnimateTick) : BlockAutoInject(properties) {
    override fun func_180655_c(state: BlockState, world: World, pos: BlockPos, rand: Random) {
        particles.animateTick(state, world, pos, rand)
    }
}
