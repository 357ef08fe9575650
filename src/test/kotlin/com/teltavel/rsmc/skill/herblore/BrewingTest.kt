/*
 * Tests brewing at x=500. A plugin defines a heal potion and makes bone an ingredient with that
 * effect. A common-wood fire is lit under a potion crucible, and a vial, clean guam and bone are
 * moved into the crucible's first three slots. After 100 ticks, item_potion_3 is expected in the
 * inventory along with 54 Herblore XP. Drinking it posts UsePotionEvent, runs the script's
 * onConsume to heal, and leaves item_potion_2 in hand.
 */
package com.teltavel.rsmc.skill.herblore

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.event.skill.UsePotionEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.*
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.EventPriority
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class BrewingTest {
    @Test
    fun `a crucible over a fire brews a potion for Herblore XP, drinking it posts UsePotionEvent and acts`() {
        // onConsume heals the drinker by 3 and reports success; the bone's requirement is Herblore
        // level 0 and gives 4 XP.
        Game.plugin("potions", mapOf("heal.js" to "function onConsume(c) { c.consumer.heal(3); return {success: true} }",
            "p.json" to """{"potions": [{"name": "heal", "color": 0, "scripts": [{"name": "heal"}]}], "ingredients": [{"item": "minecraft:bone",
            "color": 0, "effect": "heal", "requirements": [{"skill": "herblore", "level": 0, "experience": 4}]}]}"""))
        val w = Game.world
        val pos = BlockPos(500, 64, 0)
        val p = Game.player(pos.add(0, 0, -2))
        w.setBlockState(pos.down(), ItemLibrary.kit_wood_common.fire.defaultState)
        (w.getTileEntity(pos.down()) as TileEntityFire).startBurning(1000)
        val crucible = ItemLibrary.block_potion_crucible
        Game.place(pos, crucible.defaultState)
        crucible.onBlockActivated(crucible.defaultState, w, pos, p, Hand.MAIN_HAND, Game.hit(pos))
        val menu = p.openContainer
        // Each item is set in inventory slot i, picked up from container slot 31 + i, and dropped
        // into crucible slot i: 0 for the vial, 1 for the guam, 2 for the bone.
        listOf(ItemLibrary.item_empty_vial, ItemLibrary.kit_guam.clean, Items.BONE).forEachIndexed { i, item ->
            p.inventory.setInventorySlotContents(i, ItemStack(item))
            menu.slotClick(31 + i, 0, ClickType.PICKUP, p)
            menu.slotClick(i, 0, ClickType.PICKUP, p)
        }
        repeat(100) { w.tick() }
        val potion = p.inventory.mainInventory.first { it.item == ItemLibrary.item_potion_3 }
        // All four crucible slots, 0 to 3, must be empty after the brew.
        assertTrue((0..3).all { menu.getSlot(it).stack.isEmpty })
        // 54 = 50 + the 4 XP set for bone in the plugin JSON.
        assertEquals(50.0 + 4, Game.xp(p, Skills.HERBLORE))
        val events = mutableListOf<UsePotionEvent>()
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, UsePotionEvent::class.java) { events += it }
        p.health = 5f
        p.setHeldItem(Hand.MAIN_HAND, potion)
        potion.item.onItemRightClick(w, p, Hand.MAIN_HAND)
        // 32 ticks cover the drinking time, after which the dose is used.
        repeat(32) { w.tick() }
        // One event is expected, for this player, and the held potion becomes item_potion_2.
        assertEquals(listOf(p, ItemLibrary.item_potion_2), events.map { it.entityLiving } + p.heldItemMainhand.item)
        // Health 5 plus the script's heal of 3 gives at least 8.
        assertTrue(p.health >= 8f)
    }
}
