package com.teltavel.rsmc.item

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraftforge.items.IItemHandler

/** An item that carries an inventory of its own. */
interface ItemInventoryProvider {
    val numberOfSlots: Int
    fun isItemAccessible(player: PlayerEntity, container: ItemStack, slot: Int, inv: IItemHandler): Boolean
    fun isItemValid(slot: Int, stack: ItemStack): Boolean
}
