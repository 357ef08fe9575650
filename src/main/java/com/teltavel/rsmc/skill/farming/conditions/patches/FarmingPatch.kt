/*
 * Contract for a patch shape: check tests it against the world, while width, height and layout
 * describe it as a grid of allowed stacks.
 */
package com.teltavel.rsmc.skill.farming.conditions.patches

import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

interface FarmingPatch {
    fun check(world: IWorld, pos: BlockPos): Boolean

    val width: Int
    val height: Int
    val layout: Array<Array<ItemStack>>
}
