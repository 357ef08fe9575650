package com.teltavel.rsmc.world.gen.feature.crop

import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.block.BlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.ChunkGenerator
import net.minecraft.world.gen.GenerationSettings
import net.minecraft.world.gen.feature.Feature
import net.minecraft.world.gen.feature.NoFeatureConfig
import java.util.Random

/** A feature placing one block (a wild herb plant) on the surface; as a [BlockGenerator] it sets the block outright. */
class SingleBlockFeature(private val state: BlockState) : Feature<NoFeatureConfig>(NoFeatureConfig::deserialize), BlockGenerator {

    override fun place(world: IWorld, generator: ChunkGenerator<out GenerationSettings>, rand: Random, pos: BlockPos, config: NoFeatureConfig): Boolean {
        if (!world.isAirBlock(pos) || !state.isValidPosition(world, pos)) return false
        return world.setBlockState(pos, state, 2)
    }

    override fun generate(world: IWorld, rand: Random, pos: BlockPos): Boolean = world.setBlockState(pos, state, 3)
}
