/*
 * Farming environment that accepts a position only when its biome is both warm and wet enough.
 */
package com.teltavel.rsmc.skill.farming.conditions.environment

import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

object TropicalEnvironment: FarmingEnvironment {
    override val translationKey = "tropical"
    override fun check(world: IWorld, pos: BlockPos): Boolean {
        val biome = world.getBiome(pos)

        // Both bounds are inclusive, so temperature 0.5 with downfall 0.4 passes.
        return biome.getTemperature(pos) >= 0.5f && biome.downfall >= 0.4f
    }
}
