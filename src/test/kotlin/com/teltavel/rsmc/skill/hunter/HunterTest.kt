/*
 * Places a bird snare at x=300 by item use and ticks the world until its TileEntityTrap reports a
 * catch. A non-owner and then the owner activate it: the stranger gets the not-yours message,
 * while the owner collects 1 to 3 feathers and 10 Hunter XP.
 */
package com.teltavel.rsmc.skill.hunter

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.block.tileentity.TileEntityTrap
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.item.*
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class HunterTest {
    @Test
    fun `a set bird snare catches after a while, for its owner only`() {
        val pos = BlockPos(300, 64, 0)
        val p = Game.player(pos.south())
        val snare = ItemLibrary.block_trap_bird_snare
        p.setHeldItem(Hand.MAIN_HAND, ItemStack(snare))
        snare.asItem().onItemUse(ItemUseContext(p, Hand.MAIN_HAND, Game.hit(pos)))
        val trap = Game.world.getTileEntity(pos) as TileEntityTrap
        var ticks = 0
        // The 50000-tick cap ends the wait if nothing is caught; ticks counts the passes, so a
        // timeout leaves it at 50000 or more.
        while (!trap.hasCatch && ticks++ < 50000) Game.world.tick()
        val other = Game.player(client = false)
        for (q in listOf(other, p)) snare.onBlockActivated(snare.defaultState, Game.world, pos, q, Hand.MAIN_HAND, Game.hit(pos))
        // At least 20 ticks are expected before a catch, and a count of 50000 or more means the
        // wait timed out.
        assertTrue(ticks in 20..49999 && Game.count(p, Items.FEATHER) in 1..3)
        assertEquals(listOf("info.trap.not_yours", 10.0), listOf(other.receivedMessages.last().string, Game.xp(p, Skills.HUNTER)))
    }
}
