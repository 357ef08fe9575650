/*
 * Shared harvest helpers. autoInject records a stat and adds exhaustion on every side. Then, only
 * where field_72995_K is false, it posts an AutoInjectHarvest event so listeners can change the
 * drops, and puts whatever drops remain straight into the player's inventory. removeCompost clears
 * a compost block lying directly below a harvested block.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.Blocks
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.stats.Stats
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge

fun Block.autoInject(world: World, player: PlayerEntity, pos: BlockPos, state: BlockState, drops: List<ItemStack>) {
    player.func_71029_a(Stats.field_188065_ae.func_199076_b(this))
    player.func_71020_j(0.005F)
    if (world.field_72995_K) return

    // The drops are copied into a mutable list so event handlers can edit them without touching
    // the caller's list. After the post, this.drops is read back.
    AutoInjectHarvest(world, pos, state, drops.toMutableList(), player).apply {
        MinecraftForge.EVENT_BUS.post(this)
        val inv = PlayerInventoryManager(player)
        this.drops.forEach(inv::addItem)
    }
}

fun removeCompost(world: World, pos: BlockPos) {
    val down = pos.func_177977_b()
    val state = world.func_180495_p(down)
    val below = state.func_177230_c()

    if(ItemFactories.compostBlocks.contains(below))
        // Only the single block below is replaced, using flag 2; any block not in compostBlocks is
        // left alone.
        world.func_180501_a(down, Blocks.field_150350_a.func_176223_P(), 2)
}
