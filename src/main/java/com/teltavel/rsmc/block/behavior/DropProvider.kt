package com.teltavel.rsmc.block.behavior

import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/** What a harvested plant gives; never an empty list (callers read the first stack's count). */
interface DropProvider {
    /**
     * Takes the harvesting player and block state so the drops can depend on either.
     */
    fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack>
}
