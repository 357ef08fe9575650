/*
 * Describes a square farming patch with side 1 + 2 * patchSize, one level below the centre: an
 * outer ring of solid construction prefab blocks around dirt, with the centre cell left open.
 * check tests the world against this shape, and layout gives the same shape as a row-major grid of
 * allowed item stacks per cell. The layout is built lazily, on first access.
 */
package com.teltavel.rsmc.skill.farming.conditions.patches

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.skill.construction.getConstruction
import net.minecraft.block.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraftforge.registries.ForgeRegistries

class BorderedPatch(private val patchSize: Int): FarmingPatch {

    companion object {
        /**
         * Built once, on first use, from every registered block that has a construction entry with
         * prefabBlock set and renders in the solid layer. All patch sizes share it.
         */
        private val borderBlocks by lazy { ForgeRegistries.BLOCKS.values.filter {
            val construction = getConstruction(it)
            construction != null && construction.prefabBlock && it.getRenderLayer() == BlockRenderLayer.SOLID
        } }
    }

    override fun check(world: IWorld, pos: BlockPos): Boolean {
        // Walks all four sides of the ring along the same offset range, so corners are tested
        // twice, and fails at the first block not in the list. With patchSize 2, offsets run from
        // -2 to 2, one block below pos.
        for(x in -patchSize..patchSize) {
            val westBlock = world.getBlockState(pos.add(-patchSize, -1, x))

            if(!borderBlocks.contains(westBlock.block)) {
                return false
            }

            val eastBlock = world.getBlockState(pos.add(patchSize, -1, x))

            if(!borderBlocks.contains(eastBlock.block)) {
                return false
            }

            val northBlock = world.getBlockState(pos.add(x, -1, -patchSize))

            if(!borderBlocks.contains(northBlock.block)) {
                return false
            }

            val southBlock = world.getBlockState(pos.add(x, -1, patchSize))

            if(!borderBlocks.contains(southBlock.block)) {
                return false
            }
        }

        // The interior runs one cell inside the ring and skips the centre (0, 0), so the block
        // under the plant itself is not checked. With patchSize 2 this leaves 3 * 3 - 1 = 8 cells
        // that must be dirt.
        for(x in -patchSize + 1..patchSize - 1) {
            for(y in -patchSize + 1..patchSize - 1) {
                if(x != 0 || y != 0) {
                    val block = world.getBlockState(pos.add(x, -1, y))

                    if(block.block != Blocks.DIRT) {
                        return false
                    }
                }
            }
        }

        return true
    }

    override val width: Int
        get() = 1 + 2 * patchSize

    override val height: Int
        get() = 1 + 2 * patchSize

    /**
     * Row-major index: x is the column and y the row, each from 0 to width - 1.
     */
    private fun<T> Array<T>.set(x: Int, y: Int, t: T) {
        val i = x + y * width
        this[i] = t
    }

    /**
     * Each cell holds the stacks allowed there. Cells not overwritten, in practice only the
     * centre, keep a single EMPTY stack.
     */
    private fun makeLayout(): Array<Array<ItemStack>> {
        val dirt = arrayOf(Blocks.DIRT.stack)
        val border = borderBlocks.map { it.stack }.toTypedArray()

        val ret = Array(width * height) {
            arrayOf(ItemStack.EMPTY)
        }

        for(x in -patchSize..patchSize) {
            // Offsets are shifted by patchSize so grid coordinates start at 0. The four calls fill
            // the left column, right column, top row and bottom row.
            ret.set(0, x + patchSize, border)
            ret.set(2 * patchSize, x + patchSize, border)
            ret.set(x + patchSize, 0, border)
            ret.set(x + patchSize, 2 * patchSize, border)
        }

        for(x in -patchSize + 1..patchSize - 1) {
            for(y in -patchSize + 1..patchSize - 1) {
                if(x != 0 || y != 0) {
                    ret.set(x + patchSize, y + patchSize, dirt)
                }
            }
        }

        return ret
    }

    override val layout by lazy { makeLayout() }
}
