package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.data.rsmc
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

/** True if [source] is the jewel in this entity's neck or hand slot, i.e. the charm is its own. */
fun LivingEntity.wears(source: ItemStack): Boolean = rsmc.equipment.inventory.let { it.neck === source || it.hand === source }
