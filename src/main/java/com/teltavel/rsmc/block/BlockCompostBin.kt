/*
 * Links a block to a TileEntityCompostBin and drives it through interaction. The server checks the
 * bin's state in a fixed order: it gives out finished compost, takes one organic item per use, or
 * sends the player a translated reason. Display ticks go to the injected particle behaviour.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.block.tileentity.TileEntityCompostBin
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.tags.ItemTags
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.Hand
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.IBlockReader
import net.minecraft.world.World
import java.util.Random

/** A compost bin: right-click with organic items (tag rsmc:organic) to fill it, and again when it is done to take the [compost]. */
class BlockCompostBin(properties: Properties, private val particles: BlockAnimateTick, val compost: Block) : BlockAutoInject(properties) {
    override fun hasTileEntity(state: BlockState) = true

    override fun createTileEntity(state: BlockState, world: IBlockReader): TileEntity = TileEntityCompostBin()

    override fun func_180655_c(state: BlockState, world: World, pos: BlockPos, rand: Random) {
        particles.animateTick(state, world, pos, rand)
    }

    override fun func_220051_a(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, hand: Hand, hit: BlockRayTraceResult): Boolean {
        // A position without a compost-bin tile entity leaves the interaction unhandled. With one,
        // the client returns true and changes nothing, leaving the work to the server.
        val bin = world.getTileEntity(pos) as? TileEntityCompostBin ?: return false
        if (world.isRemote) return true
        val held = player.getHeldItem(hand)
        // Order matters: a ready bin is emptied before the held item is looked at, and a
        // composting bin refuses input before the tag check runs.
        val key = when {
            bin.isReady -> {
                PlayerInventoryManager(player).addItem(bin.takeCompost())
                return true
            }
            bin.isComposting -> "info.compost_bin.composting"
            !ItemTags.getCollection().getOrCreate(ORGANIC).contains(held.item) -> "info.compost_bin.not_organic"
            // addOrganic returns false once the bin holds CAPACITY items, so the held item is
            // consumed only when it was actually added; otherwise the player hears that the bin is
            // full.
            bin.addOrganic() -> {
                PlayerInventoryManager(player).consumeItem(held, 1)
                return true
            }
            else -> "info.compost_bin.full"
        }
        player.sendMessage(TranslationTextComponent(key))
        return true
    }

    companion object {
        private val ORGANIC = ResourceLocation("rsmc", "organic")
    }
}
