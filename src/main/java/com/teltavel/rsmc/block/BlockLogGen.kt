/*
 * A log block that drops three logs on each harvest but removes a log further along its connected
 * column, keeping the harvested spot in place. Only when no other connected log exists does the
 * harvested log itself give way, and a sapling is placed if canPlantTree accepts the block it
 * checks.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.kit.WoodItemKit
import net.minecraft.block.BlockState
import net.minecraft.block.Blocks
import net.minecraft.block.material.Material
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class BlockLogGen(properties: Properties,
                  particles: BlockAnimateTick,
                  private val wood: WoodItemKit<*>) : BlockLogBase(properties, particles) {

    override fun onHarvest(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState) {
        // Returns early when a more distant log was removed, so a sapling is placed only once the
        // last connected log is harvested.
        if (breakFurthestBlock(world, pos, state)) return
        if (canPlantTree(world, pos))
            world.func_175656_a(pos, wood.sapling.func_176223_P())
    }

    /**
     * Keeps the harvested log in place and removes the furthest connected log instead.
     * Returns false when no other connected log exists.
     */
    private fun breakFurthestBlock(world: World, pos: BlockPos, state: BlockState): Boolean {
        val lastPos = getFurthestPosition(HashSet(), world, pos)
        // The identity check works because getFurthestPosition returns the very pos it was given
        // when no unvisited neighbour matches.
        if (lastPos === pos) return false

        world.func_180501_a(pos, state, 2)
        world.func_175656_a(lastPos, Blocks.field_150350_a.func_176223_P())
        return true
    }

    companion object {
        private fun canPlantTree(world: World, pos: BlockPos) : Boolean {
            val oneBelow = world.func_180495_p(pos.func_177977_b())
            return oneBelow.func_185904_a() == Material.field_151578_c || oneBelow.func_177230_c() === Blocks.field_196658_i
        }
    }

    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> {
        // The drop is always three wood.log items, whatever the arguments.
        return listOf(stack(wood.log, 3))
    }

    private fun checkPosition(positions: MutableSet<BlockPos>, world: World, pos: BlockPos): Boolean {
        val state = world.func_180495_p(pos)
        // True only for unvisited positions holding this exact block instance.
        return state.func_177230_c() === this && !positions.contains(pos)
    }

    private fun getFurthestPosition(positions: MutableSet<BlockPos>, world: World, pos: BlockPos): BlockPos {
        positions.add(pos)

        // Recurses into the first matching neighbour in the fixed order below and returns its
        // result at once, so the walk follows one path rather than comparing branches; the shared
        // positions set stops it revisiting cells.
        fun check(pos: BlockPos): BlockPos? {
            return if (checkPosition(positions, world, pos)) getFurthestPosition(positions, world, pos) else null
        }
        check(pos.func_177984_a())?.let { return it }
        check(pos.func_177978_c())?.let { return it }
        check(pos.func_177968_d())?.let { return it }
        check(pos.func_177976_e())?.let { return it }
        check(pos.func_177974_f())?.let { return it }

        return pos
    }

}
