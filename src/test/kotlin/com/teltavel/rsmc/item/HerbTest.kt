/*
 * Checks that right-clicking grimy guam turns one into a clean herb with the kit's Herblore XP,
 * and that a second click straight after is held back by a cooldown.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class HerbTest {
    @Test
    fun `cleaning a grimy herb gives the clean herb and Herblore XP, once per cooldown`() {
        val player = Game.player()
        val kit = ItemLibrary.kit_guam
        player.setHeldItem(Hand.MAIN_HAND, ItemStack(kit.harvest, 3))
        kit.harvest.onItemRightClick(Game.world, player, Hand.MAIN_HAND)
        // The second click comes right away, so 1 clean herb, 2 grimy ones and a single XP award
        // show that the cooldown blocked it.
        kit.harvest.onItemRightClick(Game.world, player, Hand.MAIN_HAND)
        val inv = PlayerInventoryManager(player)
        assertEquals(1, inv.getCount(ItemStack(kit.clean)))
        assertEquals(2, inv.getCount(ItemStack(kit.harvest)))
        assertEquals(kit.experience, player.rsmc.skills.getSkill(Skills.HERBLORE).totalExperience, 1e-9)
    }
}
