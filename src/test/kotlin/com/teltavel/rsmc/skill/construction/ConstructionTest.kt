/*
 * Walks one construction flow at x=600. Placing planks is refused without nails in the off hand
 * and allowed with them; the placement uses nails and awards the planks' Construction XP from
 * getConstruction. A carpenter table container then turns the planks into a room prefab stack
 * whose tag names the block and size. Using that prefab builds plank blocks further along and
 * consumes the prefab.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.*
import net.minecraft.util.*
import net.minecraft.util.math.BlockPos
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ConstructionTest {
    @Test
    fun `construction blocks need and use nails for XP, the carpenter table packs planks into a room prefab`() {
        val w = Game.world
        val pos = BlockPos(600, 64, 0)
        val p = Game.player(pos.add(0, 0, -2))
        val planks = ItemLibrary.kit_wood_common.planks
        p.setHeldItem(Hand.MAIN_HAND, ItemStack(planks, 40))
        // Returns whether the RightClickBlock event was cancelled.
        fun click() = MinecraftForge.EVENT_BUS.post(RightClickBlock(p, Hand.MAIN_HAND, pos, Direction.UP))
        val withoutNails = click()
        p.setHeldItem(Hand.OFF_HAND, ItemStack(ItemLibrary.kit_bronze.nails, 5))
        // The event is cancelled (true) without nails and allowed (false) once five nails are in
        // the off hand.
        assertEquals(listOf(true, false), listOf(withoutNails, click()))
        planks.asItem().onItemUse(ItemUseContext(p, Hand.MAIN_HAND, Game.hit(pos)))
        // The off-hand nails drop from five to three, so one placement uses two nails.
        assertEquals(listOf(planks, 3, getConstruction(planks)!!.experience),
            listOf(w.getBlockState(pos).block, p.heldItemOffhand.count, Game.xp(p, Skills.CONSTRUCTION)))
        val table = ItemLibrary.block_carpenter_table
        Game.place(pos.up(2), table.defaultState)
        table.onBlockActivated(table.defaultState, w, pos.up(2), p, Hand.MAIN_HAND, Game.hit(pos))
        // Picks up the stack in container slot 36 and drops it into slot 4, the table slot whose
        // remaining count is checked below.
        p.openContainer.slotClick(36, 0, ClickType.PICKUP, p)
        p.openContainer.slotClick(4, 0, ClickType.PICKUP, p)
        // 66 ticks are expected to be enough for the table to produce one prefab.
        repeat(66) { w.tick() }
        val prefab = p.inventory.mainInventory.first { it.item == ItemLibrary.item_construction_prefab }
        // The prefab, block and size tags must read room, the planks' registry name and 3; six
        // planks remain in slot 4.
        assertEquals(listOf("room", planks.registryName.toString(), "3", "6"),
            listOf("prefab", "block", "size").map { prefab.tag!!.get(it)!!.string } + p.openContainer.getSlot(4).stack.count.toString())
        p.setHeldItem(Hand.MAIN_HAND, prefab)
        prefab.item.onItemUse(ItemUseContext(p, Hand.MAIN_HAND, Game.hit(pos.add(0, -1, 10))))
        assertEquals(listOf(planks, true), listOf(w.getBlockState(pos.add(0, 0, 12)).block, prefab.isEmpty))
    }
}
