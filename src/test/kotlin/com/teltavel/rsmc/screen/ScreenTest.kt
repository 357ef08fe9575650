/*
 * Opens the mod's screens on the client and checks that each is paired with the server-side
 * container the player has open. The first test opens screens with key presses and clicks into a
 * skill guide. The second activates the bank and each crafting station in turn, then sends a mouse
 * click through the last screen to the server's container. Each screen is rendered once with the
 * mouse at 0,0 so that its drawing code runs.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.container.ContainerEquipment
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import net.minecraft.client.Minecraft
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.lwjgl.glfw.GLFW

class ScreenTest {
    @Test
    fun `key R opens the skills screen and its guides, key G the equipment screen with its stats`() {
        val player = Game.player()
        val mc = Minecraft.getInstance()
        Game.press(GLFW.GLFW_KEY_R)
        val skills = mc.currentScreen as ScreenSkills
        skills.render(0, 0, 0f)
        // Modules sit in three columns centred on the screen; adding 5 puts the click just inside
        // the top-left module.
        val x = (skills.width - 3 * ScreenSkills.MODULE_WIDTH) / 2 + 5.0
        // (n + 2) / 3 is the row count rounded up; for example, 7 skills need 3 rows.
        val y = (skills.height - (Skills.skills.size + 2) / 3 * ScreenSkills.MODULE_HEIGHT) / 2 + 5.0
        assertTrue(skills.mouseClicked(x, y, 0))
        (mc.currentScreen as ScreenSkillGuide).render(0, 0, 0f)
        Game.press(GLFW.GLFW_KEY_G)
        val equipment = mc.currentScreen as ScreenEquipment
        equipment.render(0, 0, 0f)
        assertTrue(player.openContainer is ContainerEquipment && equipment.container is ContainerEquipment)
    }

    @Test
    fun `the bank and each station open their screen on the client, and a click on a slot reaches the server's container`() {
        val player = Game.player(BlockPos(700, 64, 0))
        val mc = Minecraft.getInstance()
        with(ItemLibrary) { listOf(block_bank, block_smelter, block_smithing_anvil, block_artisan_table, block_potion_crucible, block_charming_table, block_carpenter_table) }
            .forEachIndexed { i, block ->
                val pos = BlockPos(700 + i, 64, 2)
                Game.place(pos, block.defaultState)
                block.onBlockActivated(block.defaultState, Game.world, pos, player, Hand.MAIN_HAND, Game.hit(pos))
                // The window ids of the server container and the screen's container must match,
                // which shows the client opened the screen for that same container.
                assertEquals(player.openContainer.windowId, (mc.currentScreen as ScreenContainer<*>).container.windowId)
            }
        val screen = mc.currentScreen as ScreenContainer<*>
        screen.render(0, 0, 0f)
        player.inventory.setInventorySlotContents(0, ItemStack(Items.BONE))
        val slot = screen.container.inventorySlots.first { it.inventory is PlayerInventory && it.slotIndex == 0 }
        // The click point is the centred panel's corner plus the slot's position, plus 1 to land
        // inside the slot; the bone must end up on the server player's cursor.
        screen.mouseClicked((screen.width - screen.xSize) / 2 + slot.xPos + 1.0, (screen.height - screen.ySize) / 2 + slot.yPos + 1.0, 0)
        assertEquals(Items.BONE, player.inventory.itemStack.item)
    }
}
