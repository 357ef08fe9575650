/*
 * Farming environment whose check accepts every position in any world.
 */
package com.teltavel.rsmc.skill.farming.conditions.environment

import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

object AnyEnvironment: FarmingEnvironment {
    override val translationKey = "any"
    override fun check(world: IWorld, pos: BlockPos) = true
}
