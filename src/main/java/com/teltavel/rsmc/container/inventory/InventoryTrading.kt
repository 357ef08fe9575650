package com.teltavel.rsmc.container.inventory

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.Inventory
import net.minecraft.item.ItemStack

/** What [player] offers in a trade; [accepted] is cleared whenever either offer changes. */
class InventoryTrading(val player: PlayerEntity) : Inventory(SIZE) {
    var accepted = false

    operator fun iterator(): Iterator<ItemStack> = (0 until sizeInventory).map { getStackInSlot(it) }.iterator()

    companion object {
        const val SIZE = 24
    }
}
