package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.inventory.transferSlot
import com.teltavel.rsmc.item.ItemInventoryProvider
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.ClickType
import net.minecraft.inventory.container.Container
import net.minecraft.item.ItemStack
import net.minecraftforge.items.IItemHandler
import net.minecraftforge.items.SlotItemHandler

/**
 * The inventory carried in an item ([stack], e.g. a pouch): its slots in rows of nine, then the player's inventory.
 * The carrying stack itself cannot be moved while open, and the view closes when the item is no longer accessible.
 */
class ContainerItemInventory(
    windowId: Int,
    private val playerInventory: PlayerInventory,
    val stack: ItemStack,
    val handler: IItemHandler,
    private val item: ItemInventoryProvider
) : Container(ContainerRegistry.item_inventory, windowId) {
    private val itemSlots = item.numberOfSlots

    init {
        for (i in 0 until itemSlots) addSlot(SlotItemHandler(handler, i, 8 + i % 9 * 18, 18 + i / 9 * 18))
        playerInventory.addPlayerSlots(8, 31 + (itemSlots + 8) / 9 * 18, ::addSlot)
    }

    override fun func_75145_c(player: PlayerEntity) = item.isItemAccessible(player, stack, playerInventory.currentItem, handler)

    override fun func_184996_a(slotId: Int, dragType: Int, clickTypeIn: ClickType, player: PlayerEntity): ItemStack {
        val clicked = inventorySlots.getOrNull(slotId)?.stack
        if (clicked === stack || (clickTypeIn == ClickType.SWAP && playerInventory.getStackInSlot(dragType) === stack)) return ItemStack.EMPTY
        return super.func_184996_a(slotId, dragType, clickTypeIn, player)
    }

    override fun func_82846_b(player: PlayerEntity, index: Int) = transferSlot(player, index, itemSlots, itemSlots, ::mergeItemStack)
}
