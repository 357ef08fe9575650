/*
 * Checks the herblore pouch. Right-clicking it opens a ContainerItemInventory on the server and a
 * ScreenContainer on the client, its slot refuses logs but takes grimy guam, and
 * PlayerInventoryManager counts and takes items from the herbs in it.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.container.ContainerItemInventory
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.screen.ScreenContainer
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.client.Minecraft
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class PouchTest {
    @Test
    fun `a pouch opens its inventory, takes its skill's items and feeds the inventory manager`() {
        val player = Game.player()
        val grimy = ItemLibrary.kit_guam.harvest
        // Both the server player and the client player hold the pouch, so the client screen
        // checked below sees the same item in hand.
        for (p in listOf(player, Minecraft.getInstance().player!!)) p.setHeldItem(Hand.MAIN_HAND, ItemStack(ItemLibrary.item_pouch_herblore))
        assertEquals(ActionResultType.SUCCESS, ItemLibrary.item_pouch_herblore.onItemRightClick(Game.world, player, Hand.MAIN_HAND).type)
        val container = player.openContainer as ContainerItemInventory
        assertTrue(Minecraft.getInstance().currentScreen is ScreenContainer<*>)
        // Dropping a carried stack of logs into slot 0 must be refused and leave the slot empty. A
        // carried stack of grimy herbs is then accepted.
        player.inventory.itemStack = ItemStack(ItemLibrary.kit_oak.log, 4)
        container.slotClick(0, 0, ClickType.PICKUP, player)
        assertTrue(container.handler.getStackInSlot(0).isEmpty)
        player.inventory.itemStack = ItemStack(grimy, 5)
        container.slotClick(0, 0, ClickType.PICKUP, player)
        assertEquals(5, container.handler.getStackInSlot(0).count)
        val manager = PlayerInventoryManager(player)
        assertEquals(5, manager.getCount(ItemStack(grimy)))
        // consumeItem must return 0 when it takes 3 of the 5 herbs, and it takes them from the
        // pouch slot, leaving 2.
        assertEquals(0, manager.consumeItem(ItemStack(grimy), 3))
        assertEquals(2, container.handler.getStackInSlot(0).count)
        // After a second, empty pouch is added to the inventory, a fresh manager must count 0
        // grimy herbs.
        player.inventory.addItemStackToInventory(ItemStack(ItemLibrary.item_pouch_herblore))
        assertEquals(0, PlayerInventoryManager(player).getCount(ItemStack(grimy)))
    }
}
