/*
 * Checks that chopping a generated tree gives logs and XP, removes its top, and leaves a sapling
 * once the base is cut again. It also checks that the kit's tree feature refuses to place on water
 * but places on grass.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.util.math.BlockPos
import net.minecraft.world.gen.feature.IFeatureConfig
import org.junit.jupiter.api.*
import org.junit.jupiter.api.Assertions.*
import java.util.Random

class WoodcuttingTest {
    @Test
    fun `chop a generated tree`() {
        val kit = ItemLibrary.kit_wood_common
        val w = Game.world
        val pos = BlockPos(100, 64, 100)
        w.setBlockState(pos.down(), Blocks.DIRT.defaultState)
        // Two generated-log blocks are stacked on dirt, forming the trunk that the breaks below
        // act on.
        for (y in 0..1) w.setBlockState(pos.up(y), kit.log_gen.defaultState)
        val p = Game.player(pos.north())
        // The first break must give three logs and the kit's XP, keep a log_gen at pos, and turn
        // the block above into air.
        assertTrue(Game.breakBlock(p, pos))
        assertEquals(3, Game.count(p, kit.log))
        assertEquals(kit.experience, p.rsmc.skills.getSkill(Skills.WOODCUTTING).totalExperience, 1e-9)
        assertEquals(kit.log_gen, w.getBlockState(pos).block)
        assertTrue(w.getBlockState(pos.up()).isAir)
        // A second break on the now single block adds three more logs, for six, and leaves a
        // sapling where the trunk was.
        Game.breakBlock(p, pos)
        assertEquals(6, Game.count(p, kit.log))
        assertEquals(kit.sapling, w.getBlockState(pos).block)
    }

    @Test
    fun `a generated tree grows on soil, not on water`() {
        val kit = ItemLibrary.kit_wood_common
        val w = Game.world
        fun place(x: Int, ground: Block) = BlockPos(x, 64, 120).let { w.setBlockState(it.down(), ground.defaultState)
            // Sets the ground under x, 64, 120, then runs the feature there with a fixed seed and
            // a null chunk generator, returning whether it placed anything.
            kit.feature.place(w, null, Random(1), it, IFeatureConfig.NO_FEATURE_CONFIG) }
        // The two trials use different x values so they don't overlap.
        assertFalse(place(100, Blocks.WATER))
        assertTrue(place(110, Blocks.GRASS_BLOCK))
    }
}
