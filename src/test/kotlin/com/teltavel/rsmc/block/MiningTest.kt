/*
 * Checks that breaking a copper ore block with Game.breakBlock gives one ore item and the kit's
 * Mining XP. It then checks that the block becomes an empty rock and turns back into ore after a
 * fixed delay.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.*
import org.junit.jupiter.api.Assertions.*

class MiningTest {
    @Test
    fun `mine an ore`() {
        val kit = ItemLibrary.kit_ore_copper
        val w = Game.world
        val pos = BlockPos(130, 64, 100)
        w.setBlockState(pos, kit.block.defaultState)
        val p = Game.player(pos.north())
        assertTrue(Game.breakBlock(p, pos))
        assertEquals(1, Game.count(p, kit.item))
        assertEquals(kit.experience, p.rsmc.skills.getSkill(Skills.MINING).totalExperience, 1e-9)
        // After 599 ticks the rock must still be empty, and the 600th tick must restore the ore,
        // so the respawn happens exactly 600 world ticks after the break.
        repeat(599) { w.tick() }
        assertEquals(ItemLibrary.block_ore_empty, w.getBlockState(pos).block)
        w.tick()
        assertEquals(kit.block, w.getBlockState(pos).block)
    }
}
