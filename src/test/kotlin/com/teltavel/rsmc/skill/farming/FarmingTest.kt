/*
 * Follows a whole onion crop cycle at x=400. Hoeing eight grass blocks around a centre leaves dirt
 * and yields wheat seeds. A mahogany bin fed eight clean guam gives compost after 2400 ticks, and
 * the composted, seeded centre grows a TileEntityFarming. A second player activates the patch and
 * later gets the healthy-subscriber message. The owner then activates and breaks the grown plant,
 * and the test checks the onions and Farming XP.
 */
package com.teltavel.rsmc.skill.farming

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Blocks
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.*
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class FarmingTest {
    @Test
    fun `a hoed, composted patch grows its owner's crop, harvested for produce and Farming XP`() {
        val w = Game.world
        val pos = BlockPos(400, 64, 0)
        val p = Game.player(pos.add(0, 0, -3))
        // Puts stack in the main hand and then calls onItemUse on it with a hit result at at.
        fun use(stack: ItemStack, at: BlockPos) = p.setHeldItem(Hand.MAIN_HAND, stack).also { stack.item.onItemUse(ItemUseContext(p, Hand.MAIN_HAND, Game.hit(at))) }
        fun activate(at: BlockPos, q: PlayerEntity = p) = w.getBlockState(at).block.onBlockActivated(w.getBlockState(at), w, at, q, Hand.MAIN_HAND, Game.hit(at))
        // The 3x3 layer one block below pos, minus its centre, gives eight blocks; the centre is
        // kept for the compost and the seed.
        val patch = (-1..1).flatMap { x -> (-1..1).map { pos.add(x, -1, it) } } - pos.down()
        patch.forEach { w.setBlockState(it, Blocks.GRASS_BLOCK.defaultState); use(ItemStack(ItemLibrary.kit_bronze.hoe), it) }
        // Each of the eight hoed grass blocks is expected to turn to dirt and give one wheat seed.
        assertEquals(listOf(Blocks.DIRT, 8), listOf(w.getBlockState(patch[0]).block, Game.count(p, Items.WHEAT_SEEDS)))
        val bin = pos.add(3, 0, 0)
        w.setBlockState(bin, ItemLibrary.kit_mahogany.bin.defaultState)
        p.setHeldItem(Hand.MAIN_HAND, ItemStack(ItemLibrary.kit_guam.clean, 8))
        // Eight activations put the eight guam into the bin; one more activation after 2400 ticks
        // takes the compost out.
        repeat(8) { activate(bin) }
        repeat(2400) { w.tick() }
        activate(bin)
        val compost = ItemLibrary.block_compost_immune
        assertEquals(2, Game.count(p, compost))
        use(ItemStack(compost), pos.down())
        val kit = ItemLibrary.kit_onion
        use(ItemStack(kit.seed), pos.down())
        val plant = w.getTileEntity(pos) as TileEntityFarming
        val other = Game.player(client = false)
        activate(pos, other)
        repeat(1080) { w.tick() }
        // Half grown after 1080 ticks puts full growth near 2160 ticks, which the next 1100 ticks
        // pass.
        assertEquals(0.5, plant.percentComplete, 0.01)
        repeat(1100) { w.tick() }
        assertTrue(plant.isFinishedGrowing && plant.isHealthy)
        activate(pos, other)
        assertEquals(listOf("info.plant.subscriber_healthy", kit.farming), listOf(other.receivedMessages.last().string, w.getBlockState(pos).block))
        // The owner's activation turns the block into kit.plant, which is then broken for the
        // crop.
        activate(pos)
        assertEquals(kit.plant, w.getBlockState(pos).block)
        assertTrue(Game.breakBlock(p, pos))
        val onions = Game.count(p, kit.harvest)
        assertTrue(onions in 3..6 && w.isAirBlock(pos.down()))
        // The XP is one kit.experience for the harvest plus one per onion; for example, 4 onions
        // give 5 * kit.experience.
        assertEquals(kit.experience * (1 + onions), Game.xp(p, Skills.FARMING), 1e-9)
    }
}
