/*
 * Checks a trade between two players. One player's interaction alone opens nothing; once the other
 * interacts back, both get a ContainerTrading, and offers, acceptance and completion pass between
 * the two containers. Player a is the client player and b exists only on the server, so the client
 * screen shows a's view.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.screen.ScreenContainer
import net.minecraft.client.Minecraft
import net.minecraft.inventory.container.ClickType.*
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand.MAIN_HAND
import net.minecraft.util.math.BlockPos
import net.minecraftforge.common.MinecraftForge.EVENT_BUS
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import org.junit.jupiter.api.*
import org.junit.jupiter.api.Assertions.*

class TradingTest {
    @Test
    fun `trade between two players`() {
        val b = Game.player(BlockPos(170, 64, 100), client = false)
        val a = Game.player(BlockPos(172, 64, 100))
        // a's interaction alone opens nothing. b's interaction back then opens both containers.
        EVENT_BUS.post(PlayerInteractEvent.EntityInteract(a, MAIN_HAND, b))
        assertNull(b.openContainer)
        EVENT_BUS.post(PlayerInteractEvent.EntityInteract(b, MAIN_HAND, a))
        val ca = a.openContainer as ContainerTrading
        val cb = b.openContainer as ContainerTrading
        val log = ItemLibrary.kit_oak.log
        val bones = ItemLibrary.item_bones
        a.inventory.setInventorySlotContents(9, ItemStack(log, 5))
        b.inventory.setInventorySlotContents(9, ItemStack(bones, 3))
        // Slot 48 holds inventory slot 9, and shift-clicking it offers that stack. b's extra
        // shift-click on slot 24, which shows the other side's offer, must leave it unchanged: 5
        // logs for b and 3 bones for a.
        ca.slotClick(48, 0, QUICK_MOVE, a)
        cb.slotClick(48, 0, QUICK_MOVE, b)
        cb.slotClick(24, 0, QUICK_MOVE, b)
        assertEquals(5, cb.getSlot(24).stack.count)
        assertEquals(3, ca.getSlot(24).stack.count)

        // The ticks let each side's changes reach the other side and the client screen.
        Game.world.tick()
        // Slot 84 accepts. After a accepts, b's container must show the other offer as accepted,
        // and a's client screen must show b's 3 bones.
        ca.slotClick(84, 0, PICKUP, a)
        Game.world.tick()
        assertTrue(cb.theirOffer.accepted)
        assertEquals(3, (Minecraft.getInstance().currentScreen as ScreenContainer<*>).container.getSlot(24).stack.count)
        // b takes its bones back out of offer slot 0, which must clear both acceptances.
        cb.slotClick(0, 0, QUICK_MOVE, b)
        Game.world.tick()
        assertFalse(cb.yourOffer.accepted || cb.theirOffer.accepted)

        // Both accepting again completes the trade with b offering nothing: both containers close,
        // a's 5 logs go to b, and b keeps its 3 bones.
        ca.slotClick(84, 0, PICKUP, a)
        cb.slotClick(84, 0, PICKUP, b)
        assertNull(a.openContainer ?: b.openContainer)
        assertEquals(listOf(0, 0, 5, 3), listOf(Game.count(a, log), Game.count(a, bones), Game.count(b, log), Game.count(b, bones)))
    }
}
