package com.teltavel.rsmc.skill.hunter

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/** A catch a trap can make where it stands, for a hunter able to take it. */
interface HunterRecipe {
    fun canEntityAccess(entity: LivingEntity): Boolean
    fun matches(world: World, pos: BlockPos): Boolean
    fun onComplete(player: PlayerEntity)
    fun calculateCatchChance(entity: LivingEntity): Double
}
