package com.teltavel.rsmc.item.buriable

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.ItemEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

/** Acts when items are buried: held in the off hand, or lying in the filled hole. */
interface BurialHandler {
    fun onBuried(world: IWorld, pos: BlockPos, entity: LivingEntity, stack: ItemStack)
    fun onBuried(world: IWorld, pos: BlockPos, entity: LivingEntity, items: List<ItemEntity>)
}
