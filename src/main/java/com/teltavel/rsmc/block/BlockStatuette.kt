/*
 * Defines a statuette block that keeps its metal kit for other code to read. It draws with cutout
 * mipped rendering and uses a fixed outline smaller than a full block.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.library.kit.MetalItemKit
import net.minecraft.block.BlockState
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.shapes.ISelectionContext
import net.minecraft.util.math.shapes.VoxelShape
import net.minecraft.world.IBlockReader

/** A metal statuette: decoration, and an accessory that raises a nearby prayer altar's multiplier. */
class BlockStatuette(properties: Properties, val metalKit: MetalItemKit) : BlockAutoInject(properties) {
    override fun func_180664_k() = BlockRenderLayer.CUTOUT_MIPPED

    /**
     * Every state returns the same shared SHAPE, so all statuettes have one outline.
     */
    override fun func_220053_a(state: BlockState, worldIn: IBlockReader, pos: BlockPos, context: ISelectionContext): VoxelShape = SHAPE

    override fun func_220081_d(state: BlockState, worldIn: IBlockReader, pos: BlockPos) = false

    companion object {
        private val SHAPE = func_208617_a(4.0, 0.0, 4.0, 12.0, 14.0, 12.0)
    }
}
