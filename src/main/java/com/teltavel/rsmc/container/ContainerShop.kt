/*
 * Places a shop's slots above the player's and turns clicks into trades: buy and sell move the
 * items, then coins changes the gold total and, on the server, tells the client.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.InventoryShop
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetPlayerCoinsMessage
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.inventory.container.ClickType
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack
import net.minecraftforge.fml.network.PacketDistributor

/**
 * An entity's shop: clicking a shop slot buys one of its item for its value in gold; the held stack put on a shop slot,
 * or a shift-clicked stack of the player's, is sold to the shop for its value if the shop takes it.
 */
class ContainerShop(windowId: Int, playerInventory: PlayerInventory, val shop: InventoryShop) : Container(ContainerRegistry.shop, windowId) {
    init {
        // Shop slots come first, at indices 0 until SIZE in rows of nine, so any index at or above
        // SIZE is a player slot.
        for (i in 0 until InventoryShop.SIZE) addSlot(Slot(shop, i, 8 + i % 9 * 18, 18 + i / 9 * 18))
        playerInventory.addPlayerSlots(8, 84, ::addSlot)
    }

    override fun func_75145_c(player: PlayerEntity) = true

    override fun func_184996_a(slotId: Int, dragType: Int, clickTypeIn: ClickType, player: PlayerEntity): ItemStack {
        val slot = inventorySlots.getOrNull(slotId) ?: return super.func_184996_a(slotId, dragType, clickTypeIn, player)
        val held = player.inventory.itemStack
        when {
            slotId >= InventoryShop.SIZE -> if (clickTypeIn == ClickType.QUICK_MOVE) sell(player, slot.stack)
                else return super.func_184996_a(slotId, dragType, clickTypeIn, player)
            // Clicking any shop slot while holding a stack sells the held stack, and the merge
            // decides where it lands.
            !held.isEmpty -> sell(player, held)
            slot.hasStack -> buy(player, slot)
        }
        return ItemStack.EMPTY
    }

    private fun buy(player: PlayerEntity, slot: Slot) {
        // Buys exactly one item, priced from a one-item copy: with 10 gold and a price of 12, or
        // with no inventory room, nothing changes.
        val one = slot.stack.copy().also { it.count = 1 }
        val value = ItemValues.getStackValue(one)
        if (player.rsmc.goldPieces < value || !player.inventory.addItemStackToInventory(one)) return
        slot.decrStackSize(1)
        coins(player, -value)
    }

    private fun sell(player: PlayerEntity, stack: ItemStack) {
        if (stack.isEmpty || !shop.isItemValidForSlot(0, stack)) return
        val value = ItemValues.getStackValue(stack)
        val count = stack.count
        // mergeItemStack shrinks the stack in place, so payment counts only what moved: selling 10
        // at value 3 into room for 4 leaves 6 and pays 12.
        mergeItemStack(stack, 0, InventoryShop.SIZE, false)
        coins(player, value * (count - stack.count))
    }

    private fun coins(player: PlayerEntity, change: Int) {
        player.rsmc.goldPieces += change
        if (player is ServerPlayerEntity)
            // Sends the new total to that player's client so the displayed gold matches the
            // server.
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player }, SetPlayerCoinsMessage(player.rsmc.goldPieces))
    }
}
