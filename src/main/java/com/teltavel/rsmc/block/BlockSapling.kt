package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.block.BlockState
import net.minecraft.block.Blocks
import net.minecraft.block.BushBlock
import net.minecraft.block.IGrowable
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockReader
import net.minecraft.world.World
import java.util.Random

/** A wood kit's sapling: grows into the kit's tree through [tree], now and then on a random tick or at once with bone meal. */
class BlockSapling(private val tree: BlockGenerator, properties: Properties, private val particles: BlockAnimateTick) : BushBlock(properties), IGrowable {

    override fun tick(state: BlockState, world: World, pos: BlockPos, rand: Random) {
        if (!world.isRemote && world.getLight(pos.up()) >= 9 && rand.nextInt(7) == 0) grow(world, rand, pos, state)
    }

    override fun func_180655_c(state: BlockState, world: World, pos: BlockPos, rand: Random) {
        particles.animateTick(state, world, pos, rand)
    }

    override fun canGrow(world: IBlockReader, pos: BlockPos, state: BlockState, isClient: Boolean) = true

    override fun canUseBonemeal(world: World, rand: Random, pos: BlockPos, state: BlockState) = rand.nextFloat() < 0.45f

    /** Replaces the sapling by its tree; puts the sapling back if the tree does not fit. */
    override fun grow(world: World, rand: Random, pos: BlockPos, state: BlockState) {
        world.setBlockState(pos, Blocks.AIR.defaultState, 4)
        if (!tree.generate(world, rand, pos)) world.setBlockState(pos, state, 4)
    }
}
