/*
 * Lets a BlockColorDelegate act as Minecraft's block colour handler by passing each call through
 * unchanged, including a null world or position.
 */
package com.teltavel.rsmc.library.item.colors.delegated

import net.minecraft.block.BlockState
import net.minecraft.client.renderer.color.IBlockColor
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IEnviromentBlockReader

class BlockColorAdapter(private val delegate: BlockColorDelegate) : IBlockColor {
    override fun getColor(state: BlockState, world: IEnviromentBlockReader?, pos: BlockPos?, layer: Int): Int =
        delegate.getColor(state, world, pos, layer)
}
