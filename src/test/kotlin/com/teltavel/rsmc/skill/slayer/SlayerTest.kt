/*
 * A plugin defines a slayer monster group (pigs, 12 XP), a task of exactly 3 kills with a script
 * that accepts only non-hostile entities, and a master keyed to the opal slayer gem.
 * Right-clicking the gem opens ScreenSlayer. Clicking row 3 takes the task, one pig kill is
 * counted, and clicking row 2 cancels the assignment.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.screen.ScreenSlayer
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.entity.passive.PigEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class SlayerTest {
    @Test
    fun `the gem's master gives a task whose kills count until cancelled`() {
        Game.plugin("slayer", mapOf("t.js" to "function isValid(a) { return !a.entity.hostile }", "s.json" to """{"slayerMonsters": [{"name": "pigs",
            "entities": ["minecraft:pig"], "experience": 12}], "slayerTasks": [{"id": "pig", "monster": "pigs", "min": 3, "max": 3, "scripts": [{"name": "t"}]}],
            "slayerMasters": [{"key": "rsmc:item_slayer_opal", "tasks": ["pig"]}]}"""))
        val p = Game.player()
        val gem = ItemLibrary.kit_opal.slayer_gem
        p.setHeldItem(Hand.MAIN_HAND, ItemStack(gem))
        gem.onItemRightClick(Game.world, p, Hand.MAIN_HAND)
        val menu = Minecraft.getInstance().currentScreen as ScreenSlayer
        // Clicks the horizontal centre of the given row; rows are 12 px apart starting at (height
        // - 48) / 2, and the +1 puts the click just inside the row's top edge.
        fun click(row: Int) = menu.mouseClicked(menu.width / 2.0, (menu.height - 48) / 2 + row * 12 + 1.0, 0)
        click(3)
        PigEntity(Game.world).onDeath(DamageSource.causePlayerDamage(p))
        val task = p.rsmc.slayer.currentAssignment!!
        // Because min and max are both 3, amount is 3; one kill sets killed to 1 and gives the
        // group's 12 XP.
        assertEquals(listOf(3, 1, 12.0), listOf(task.amount, task.killed, Game.xp(p, Skills.SLAYER)))
        click(2)
        assertNull(p.rsmc.slayer.currentAssignment)
    }
}
