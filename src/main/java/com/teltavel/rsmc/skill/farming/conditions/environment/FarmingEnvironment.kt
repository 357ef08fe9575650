/*
 * Pairs a climate check at a position with the key naming that climate.
 */
package com.teltavel.rsmc.skill.farming.conditions.environment

import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

/** The climate a plant needs. */
interface FarmingEnvironment {
    val translationKey: String
    fun check(world: IWorld, pos: BlockPos): Boolean
}
