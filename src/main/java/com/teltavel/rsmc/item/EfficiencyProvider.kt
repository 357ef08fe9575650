package com.teltavel.rsmc.item

import net.minecraft.block.BlockState
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

/** A tool that scales breaking speed; a negative modifier cancels the break. */
interface EfficiencyProvider {
    fun getEfficiencyModifier(entity: LivingEntity, stack: ItemStack, state: BlockState): Float
}
