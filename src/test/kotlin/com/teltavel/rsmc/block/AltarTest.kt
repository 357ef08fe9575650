/*
 * Checks that the oak altar refills prayer points when prayed at, that bones and ashes used on it
 * give Prayer XP, and that bones held in the off hand are buried when a hole is filled. The single
 * test calls the altar's block handler and the item handlers directly on Game's shared server
 * world, then reads XP from the player's Prayer skill. Every step works on the same player, so
 * each expected total builds on the one before it.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.item.ItemUseContext
import net.minecraft.util.Hand.*
import net.minecraft.util.math.BlockPos
import net.minecraftforge.common.MinecraftForge.EVENT_BUS
import net.minecraftforge.common.util.BlockSnapshot
import net.minecraftforge.event.world.BlockEvent
import org.junit.jupiter.api.*
import org.junit.jupiter.api.Assertions.*

class AltarTest {
    @Test
    fun `pray, offer, scatter and bury`() {
        val w = Game.world
        val pos = BlockPos(140, 64, 100)
        val altar = ItemLibrary.kit_oak.altar
        // Three altar blocks stand in a row along x. The player stands north of the first, and
        // every click targets that block at pos.
        for (x in 0..2) w.setBlockState(pos.add(x, 0, 0), altar.defaultState)
        val p = Game.player(pos.north())
        val prayer = p.rsmc.skills.getSkill(Skills.PRAYER)
        // Level 1 with zero prayer points makes the refill visible: a successful pray must set
        // prayerPoints to exactly 10.0.
        prayer.currentLevel = 1
        p.rsmc.prayer.prayerPoints = 0.0
        val hit = Game.hit(pos)
        // The main-hand click must do nothing and the off-hand click must pray, so the altar's
        // handler tells the two hands apart.
        assertFalse(altar.onBlockActivated(w.getBlockState(pos), w, pos, p, MAIN_HAND, hit))
        assertTrue(altar.onBlockActivated(w.getBlockState(pos), w, pos, p, OFF_HAND, hit))
        assertEquals(10.0, p.rsmc.prayer.prayerPoints)

        // m scales only the 4.5 and 8.5 terms in these sums, e.g. 4.5 × 1.125 = 5.0625. The flat
        // 6.0, 10.0 and 19.0 are not scaled.
        val m = 1.125
        p.setHeldItem(MAIN_HAND, ItemStack(ItemLibrary.item_bones, 2))
        ItemLibrary.item_bones.onItemUse(ItemUseContext(p, MAIN_HAND, hit))
        assertEquals(1, p.heldItemMainhand.count)
        assertEquals(6.0 + 4.5 * m, prayer.totalExperience, 1e-9)
        repeat(40) { w.tick() }
        p.setHeldItem(MAIN_HAND, ItemStack(ItemLibrary.item_ashes, 2))
        ItemLibrary.item_ashes.onItemUse(ItemUseContext(p, MAIN_HAND, hit))
        // One ash goes on the altar through onItemUse and one is scattered through
        // onItemRightClick. Each use takes one, so the two-stack ends empty, and XP goes from 6 +
        // 4.5m to 10 + 8.5m, adding 4 flat plus 4m.
        ItemLibrary.item_ashes.onItemRightClick(w, p, MAIN_HAND)
        assertTrue(p.heldItemMainhand.isEmpty)
        assertEquals(10.0 + 8.5 * m, prayer.totalExperience, 1e-9)

        val hole = BlockPos(150, 64, 100)
        val dirt = Blocks.DIRT.defaultState
        // Fills a 3×3×2 block of dirt except its centre at hole, so hole is an air cell with dirt
        // on every side and below it.
        for (x in -1..1) for (z in -1..1) for (y in -1..0) if (x != 0 || z != 0 || y != 0) w.setBlockState(hole.add(x, y, z), dirt)
        val bones = ItemStack(ItemLibrary.item_bones, 2)
        p.setHeldItem(OFF_HAND, bones)
        // The snapshot is taken while hole is still air, so the place event carries the block as
        // it was before the dirt went in.
        val snap = BlockSnapshot.getBlockSnapshot(w, hole)
        w.setBlockState(hole, dirt)
        // Posting the place event while bones are in the off hand buries both of them: the stack
        // empties and XP rises by a flat 9, which is 2 × 4.5 with no m.
        EVENT_BUS.post(BlockEvent.EntityPlaceEvent(snap, dirt, p))
        assertTrue(bones.isEmpty)
        assertEquals(19.0 + 8.5 * m, prayer.totalExperience, 1e-9)
    }
}
