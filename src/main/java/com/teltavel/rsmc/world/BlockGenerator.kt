package com.teltavel.rsmc.world

import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import java.util.Random

/** Places a grown structure (a herb plant, a tree) at a position, e.g. when a farming patch is harvested. */
interface BlockGenerator {
    fun generate(world: IWorld, rand: Random, pos: BlockPos): Boolean
}
