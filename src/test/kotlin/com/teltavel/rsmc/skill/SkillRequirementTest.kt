/*
 * Tests that skill level requirements gate actions through Forge events. Breaking iron ore with a
 * bronze pickaxe is cancelled until Mining is high enough, and then the pickaxe sets the break
 * speed. Placing planks or equipping an iron chestplate fails for a low-level player, and
 * equipping succeeds once Defence is raised. The failures helper counts the failed-requirement
 * messages a player has received, which shows whether each refusal was reported.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.client.Minecraft
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ItemStack
import net.minecraft.util.*
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.common.MinecraftForge.EVENT_BUS
import net.minecraftforge.event.entity.player.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class SkillRequirementTest {
    /**
     * Casts every received message to TranslationTextComponent, so a message of any other type
     * makes the test throw here.
     */
    private fun failures(player: PlayerEntity) =
        player.receivedMessages.count { (it as TranslationTextComponent).key == "info.skill.failed_requirement" }

    @Test
    fun `ore breaking needs the Mining level, the pickaxe speeds it`() {
        Game.player()
        val client = Minecraft.getInstance().player!!
        val pos = BlockPos(3, 64, 3)
        val ore = ItemLibrary.kit_ore_iron.block.defaultState
        client.setHeldItem(Hand.MAIN_HAND, ItemStack(ItemLibrary.kit_bronze.pickaxe))
        // post returns true when a listener cancelled the event; at the starting Mining level the
        // break is refused and one failure message is sent.
        assertTrue(EVENT_BUS.post(PlayerEvent.BreakSpeed(client, ore, 1f, pos)))
        assertEquals(1, failures(client))

        // At Mining level 15 the break event is expected not to be cancelled.
        client.rsmc.skills.getSkill(Skills.MINING).currentLevel = 15
        val speed = PlayerEvent.BreakSpeed(client, ore, 1f, pos)
        assertFalse(EVENT_BUS.post(speed))
        // With a base speed of 1, the bronze pickaxe is expected to set newSpeed to 5.
        assertEquals(5f, speed.newSpeed)
    }

    @Test
    fun `placing and wearing need their levels, told once per 4 s`() {
        val player = Game.player()
        val client = Minecraft.getInstance().player!!
        client.setHeldItem(Hand.MAIN_HAND, ItemStack(ItemLibrary.kit_oak.planks))
        assertTrue(EVENT_BUS.post(PlayerInteractEvent.RightClickBlock(client, Hand.MAIN_HAND, BlockPos(0, 64, 2), Direction.UP)))
        val chest = ItemLibrary.kit_iron.chestplate
        client.setHeldItem(Hand.MAIN_HAND, ItemStack(chest))
        assertEquals(ActionResultType.FAIL, chest.onItemRightClick(Game.clientWorld, client, Hand.MAIN_HAND).type)
        // Two refusals in quick succession give a single message, because the player is told at
        // most once per 4 s.
        assertEquals(1, failures(client))

        // The refusals above used the client player, but the level is raised on the server player,
        // and the equip is retried with the server world.
        player.rsmc.skills.getSkill(Skills.DEFENCE).currentLevel = 10
        player.setHeldItem(Hand.MAIN_HAND, ItemStack(chest))
        assertEquals(ActionResultType.SUCCESS, chest.onItemRightClick(Game.world, player, Hand.MAIN_HAND).type)
        assertEquals(chest, player.getItemStackFromSlot(EquipmentSlotType.CHEST).item)
    }
}
