/*
 * Fixed 3 by 3 farming patch: the eight blocks around the centre, one level below it, must be
 * dirt, while the block under the centre is not checked. layout mirrors this as nine row-major
 * cells with an empty centre.
 */
package com.teltavel.rsmc.skill.farming.conditions.patches

import net.minecraft.block.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.IItemProvider
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

object CropPatch: FarmingPatch {
    /**
     * Wraps an item provider in a new one-item ItemStack.
     */
    private val IItemProvider.stack
        get() = ItemStack(this)

    /**
     * Scans offsets -1 to 1 on x and z one block down, skips (0, 0), and stops at the first block
     * that is not dirt.
     */
    override fun check(world: IWorld, pos: BlockPos): Boolean {
        for(x in -1..1) {
            for(y in -1..1) {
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
        get() = 3

    override val height: Int
        get() = 3


    private fun makeLayout(): Array<Array<ItemStack>> {
        val dirt = arrayOf(Blocks.DIRT.stack)

        // Index 4, the middle of the row-major list, is the centre and stays EMPTY. The same dirt
        // array fills the other eight cells.
        return arrayOf(
                dirt,
                dirt,
                dirt,

                dirt,
                arrayOf(ItemStack.EMPTY),
                dirt,

                dirt,
                dirt,
                dirt
        )
    }

    override val layout = makeLayout()
}
