/*
 * Checks the bank block's container in three steps: logs move from the inventory into one bank
 * slot, that slot is taken out as a banknote dropped when the bank closes, and the note is turned
 * back into logs. The local open helper activates the block and casts the player's open container,
 * so each reopening gives a fresh ContainerBank over the same bank inventory.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.container.inventory.wrapped
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.entity.item.ItemEntity
import net.minecraft.inventory.container.ClickType.*
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand.MAIN_HAND
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.*
import org.junit.jupiter.api.Assertions.*

class BankTest {
    @Test
    fun `bank, note and unnote`() {
        val w = Game.world
        val pos = BlockPos(160, 64, 100)
        val block = ItemLibrary.block_bank
        w.setBlockState(pos, block.defaultState)
        val p = Game.player(pos.north())
        fun open(): ContainerBank { block.onBlockActivated(w.getBlockState(pos), w, pos, p, MAIN_HAND, Game.hit(pos)); return p.openContainer as ContainerBank }
        val log = ItemLibrary.kit_oak.log
        p.inventory.setInventorySlotContents(9, ItemStack(log, 64))
        p.inventory.setInventorySlotContents(10, ItemStack(log, 36))
        var bank = open()
        // Container slots 54 and 55 hold player inventory slots 9 and 10. Shift-clicking both
        // merges 64 + 36 into one bank slot holding 100, more than a normal stack.
        for (slot in 54..55) bank.slotClick(slot, 0, QUICK_MOVE, p)
        assertEquals(100, bank.bankInventory.getStackInSlot(0).wrapped.count)
        assertEquals(0, Game.count(p, log))

        // Picking up bank slot 0 and closing the bank must drop exactly one banknote item entity
        // within 3 blocks and leave the slot empty.
        bank.slotClick(0, 0, PICKUP, p)
        bank.onContainerClosed(p)
        val note = w.getEntitiesWithinAABB(ItemEntity::class.java, AxisAlignedBB(pos).grow(3.0)).single().item
        assertEquals(ItemLibrary.item_banknote, note.item)
        assertTrue(bank.bankInventory.getStackInSlot(0).isEmpty)

        p.inventory.setInventorySlotContents(9, note)
        bank = open()
        // Shift-clicking the note back in restores all 100 logs to bank slot 0 and empties
        // inventory slot 9.
        bank.slotClick(54, 0, QUICK_MOVE, p)
        assertEquals(100, bank.bankInventory.getStackInSlot(0).wrapped.count)
        assertTrue(p.inventory.getStackInSlot(9).isEmpty)
        // Withdrawing gives only one stack of 64 and leaves 36 in the bank.
        bank.slotClick(0, 0, QUICK_MOVE, p)
        assertEquals(64, Game.count(p, log))
        assertEquals(36, bank.bankInventory.getStackInSlot(0).wrapped.count)
    }
}
