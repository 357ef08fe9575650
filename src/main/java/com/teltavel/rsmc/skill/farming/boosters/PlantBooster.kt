package com.teltavel.rsmc.skill.farming.boosters

import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/** Something under or around a plant that changes its growth time ([growth] factor) and disease chance ([quality] factor). */
interface PlantBooster {
    val growth: Double
    val quality: Double
    fun matches(world: World, pos: BlockPos): Boolean
}
