/*
 * Runs one spell from start to end. A plugin defines a spell whose script returns 6 combat damage;
 * the player binds it through the screen that Shift+V opens, then casts it with an elemental staff
 * at a pig. Rune use, Magic experience and the pig's lost health are checked in that order,
 * because each step depends on the one before.
 */
package com.teltavel.rsmc.magic

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.settings.KeyBinding
import net.minecraft.entity.passive.PigEntity
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraftforge.client.event.InputEvent
import net.minecraftforge.common.MinecraftForge
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.lwjgl.glfw.GLFW

class MagicTest {
    @Test
    fun `a spell bound in the spell book is cast with an elemental staff and its bolt hurts the target`() {
        Game.plugin("tm", mapOf("b.js" to "function onCombatEntity(a) { return 6 }", "s.json" to """{"spells":[{"name":"tm",
            "runes":[{"item":"rsmc:item_rune_air"},{"item":"rsmc:item_rune_mind"}],
            "requirements":[{"skill":"magic","level":0,"experience":30}],"projectile":{},"scripts":[{"name":"b"}]}]}"""))
        val player = Game.player(BlockPos(100, 64, 0))
        val pig = PigEntity(Game.world).apply { setPosition(100.5, 65.0, 3.5) }
        Game.world.addEntity(pig)
        // Shift is held while V is both ticked on its key binding and posted as a key input event;
        // it is then released so that later input is not affected.
        KeyBinding.setKeyBindState(GLFW.GLFW_KEY_LEFT_SHIFT, true)
        KeyBinding.onTick(GLFW.GLFW_KEY_V)
        MinecraftForge.EVENT_BUS.post(InputEvent.KeyInputEvent(GLFW.GLFW_KEY_V, 0, GLFW.GLFW_PRESS, 0))
        KeyBinding.setKeyBindState(GLFW.GLFW_KEY_LEFT_SHIFT, false)
        player.openContainer.slotClick(36, 0, ClickType.PICKUP, player)
        assertEquals("tm", player.rsmc.boundSpell)

        player.setHeldItem(Hand.MAIN_HAND, ItemLibrary.item_elemental_staff.getItem(ItemLibrary.kit_wood_common, ItemLibrary.kit_air))
        // No air runes are given, yet the cast below must still spend one of these 64 mind runes
        // and award the spell's 30 XP.
        val mind = ItemStack(ItemLibrary.kit_mind.rune, 64).also { player.inventory.setInventorySlotContents(5, it) }
        val cast = { player.heldItemMainhand.item.onItemRightClick(Game.world, player, Hand.MAIN_HAND) }
        cast()
        assertEquals(63, mind.count)
        val magic = player.rsmc.skills.getSkill(Skills.MAGIC)
        assertEquals(30.0, magic.totalExperience)
        val hit = { repeat(2) { Game.world.tick() }; pig.health < pig.maxHealth }
        // A new cast is made only while the pig is unhurt after two world ticks, so casting stops
        // at the first bolt that lands; 63 tries match the mind runes left.
        repeat(63) { if (pig.health == pig.maxHealth && !hit()) cast() } // a bolt hits by the combat hit chance
        assertTrue(pig.maxHealth - pig.health in 6f..7f) // the script's 6, raised by Magic level and staff
    }
}
