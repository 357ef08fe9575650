package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.environment.FarmingEnvironment
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatch
import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.block.Block
import net.minecraft.item.Item
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

/**
 * What a seed grows into: planted as [block] (a BlockFarming) on a [patch] in an [environment], grown over [growthTime] ticks,
 * falling diseased with [diseaseChance] over its growth, and harvested by [generator] for [requirements]'s Farming XP.
 */
open class PlantData(
    val seed: Item,
    val block: Block,
    val generator: BlockGenerator,
    val patch: FarmingPatch,
    val environment: FarmingEnvironment,
    level: Int,
    experience: Double,
    val growthTime: Int,
    val diseaseChance: Double
) {
    /**
     * Level and experience survive only inside this single Farming requirement.
     */
    val requirements: SkillRequirements = SkillRequirements().require(Skills.FARMING, level, experience)

    /**
     * Both the patch and the environment must allow the spot. The patch is checked first, and a
     * failure there skips the environment check.
     */
    fun canGrowHere(world: IWorld, pos: BlockPos) = patch.check(world, pos) && environment.check(world, pos)
}
