/*
 * Checks Firemaking through two blocks on Game's shared worlds. In the first test a log is lit
 * with flint and steel into a fire tile entity, fed more logs so its burn time adds up, then left
 * to burn out; in the second a herb is lit in an incense burner. The tests act through
 * onBlockActivated calls and read the results from TileEntityFire, TileEntityBurner and the
 * player's Firemaking skill. The fire test also repeats a feed on the client world and checks that
 * its burn time matches the server's.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Blocks
import net.minecraft.client.Minecraft
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.Hand.MAIN_HAND
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.*
import org.junit.jupiter.api.Assertions.*

class FiremakingTest {
    @Test
    fun `light, feed and burn out a fire`() {
        val kit = ItemLibrary.kit_wood_common
        val w = Game.world
        val pos = BlockPos(110, 64, 100)
        w.setBlockState(pos.down(), Blocks.DIRT.defaultState)
        w.setBlockState(pos, kit.log.defaultState)
        val p = Game.player(pos.north())
        p.setHeldItem(MAIN_HAND, ItemStack(Items.FLINT_AND_STEEL))
        // Lighting turns the log into a fire, so the tile entity at pos must now be a
        // TileEntityFire. Lighting gives 1.25 × the kit's experience.
        assertTrue(kit.log.onBlockActivated(w.getBlockState(pos), w, pos, p, MAIN_HAND, Game.hit(pos)))
        val fire = w.getTileEntity(pos) as TileEntityFire
        val fm = p.rsmc.skills.getSkill(Skills.FIREMAKING)
        assertEquals(kit.experience * 1.25, fm.totalExperience, 1e-9)

        p.setHeldItem(MAIN_HAND, ItemStack(kit.log, 2))
        // One tick passes before feeding, and burn is read after it. The two feeds must leave 2 ×
        // burn − 1 ticks; with a burn of 100 that is 199.
        w.tick()
        val burn = fire.defaultBurnTime
        // The two feeds take one log each from the stack of two, leaving one. Together they add
        // another 1.25 × experience, for a total of 2.5 ×.
        repeat(2) { kit.fire.onBlockActivated(w.getBlockState(pos), w, pos, p, MAIN_HAND, Game.hit(pos)) }
        assertEquals(2 * burn - 1, fire.remainingBurnTime)
        assertEquals(1, p.heldItemMainhand.count)
        assertEquals(kit.experience * 2.5, fm.totalExperience, 1e-9)

        val cw = Game.clientWorld
        val cp = Minecraft.getInstance().player!!
        // The client world is given the fire block directly and one tick, like the server, before
        // its player feeds a log.
        cw.setBlockState(pos, kit.fire.defaultState)
        cw.tick()
        cp.setHeldItem(MAIN_HAND, ItemStack(kit.log))
        kit.fire.onBlockActivated(cw.getBlockState(pos), cw, pos, cp, MAIN_HAND, Game.hit(pos))
        // After the client-side feed, the client tile entity must report the same remaining time
        // as the server's, which was not fed again.
        assertEquals(fire.remainingBurnTime, (cw.getTileEntity(pos) as TileEntityFire).remainingBurnTime)
        // 2 × burn ticks is more than the remaining 2 × burn − 1, so the fire must have burnt out
        // and left air.
        repeat(2 * burn) { w.tick() }
        assertTrue(w.getBlockState(pos).isAir)
    }

    @Test
    fun `burn a herb in an incense burner`() {
        val metal = ItemLibrary.kit_bronze
        val herb = ItemLibrary.kit_guam
        val w = Game.world
        val pos = BlockPos(120, 64, 100)
        w.setBlockState(pos, metal.burner.defaultState)
        val p = Game.player(pos.north())
        p.inventory.setInventorySlotContents(0, ItemStack(herb.clean, 2))
        p.inventory.setInventorySlotContents(1, ItemStack(Items.FLINT_AND_STEEL))
        // Slot 0 (two clean herbs) is used on the burner first, then slot 1 (flint and steel).
        // This order puts the herb in before lighting it.
        for (slot in 0..1) {
            p.inventory.currentItem = slot
            metal.burner.onBlockActivated(w.getBlockState(pos), w, pos, p, MAIN_HAND, Game.hit(pos))
        }
        val te = w.getTileEntity(pos) as TileEntityBurner
        assertTrue(te.isBurning && herb == te.herb)
        assertEquals(1, Game.count(p, herb.clean))
        // One herb is used and one is left. Lighting gives the metal's experience plus the herb's.
        assertEquals(metal.experience + herb.experience, p.rsmc.skills.getSkill(Skills.FIREMAKING).totalExperience, 1e-9)
        // After maxBurnTime ticks the burner must be out and its herb cleared.
        repeat(te.maxBurnTime) { w.tick() }
        assertFalse(te.isBurning)
        assertNull(te.herb)
    }
}
