/*
 * A burner block whose tile entity holds one herb and a burning flag. A click tries three things
 * in a fixed order: lighting, placing a herb, then removing the herb. It stops at the first one
 * that reports the click handled. Lighting needs the required item in hand and must pass both the
 * block's lightRequirements and the herb's firemaking requirements. Messages are sent only where
 * world.field_72995_K is true, and requirements are applied only where it is false.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import com.teltavel.rsmc.item.ItemHerb
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Items
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.shapes.ISelectionContext
import net.minecraft.util.math.shapes.VoxelShape
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.IBlockReader
import net.minecraft.world.World

class BlockBurner(properties: Properties, private val lightRequirements: SkillRequirements, private val maxBurnTime: Int) : BlockAutoInject(properties) {
    private fun getBurner(world: World, pos: BlockPos): TileEntityBurner? = world.func_175625_s(pos) as? TileEntityBurner

    override fun func_180664_k() = BlockRenderLayer.CUTOUT_MIPPED

    override fun hasTileEntity(state: BlockState?): Boolean = true

    /**
     * Each new burner starts full, so a maxBurnTime of 200 sets both its maximum and its remaining
     * burn time to 200.
     */
    override fun createTileEntity(state: BlockState?, world: IBlockReader?): TileEntity = TileEntityBurner().apply {
        maxBurnTime = this@BlockBurner.maxBurnTime
        remainingBurnTime = this@BlockBurner.maxBurnTime
    }

    /**
     * Returns false only when the held item is not Items.field_151033_d, so any other item falls
     * through to placing or removing. Every failed check after that still returns true, so the
     * click goes no further.
     */
    private fun tryLightBurner(world: World, pos: BlockPos, player: PlayerEntity, hand: Hand): Boolean {
        val playerHeld = player.func_184586_b(hand)

        if (playerHeld.func_77973_b() != Items.field_151033_d) return false

        if (!lightRequirements.checkAndNotify(world, player)) return true
        val burner = getBurner(world, pos) ?: return true

        if (burner.isBurning) {
            if (world.field_72995_K) {
                player.func_145747_a(TranslationTextComponent("info.burner.lit"))
            }

            return true
        }

        val herb = burner.herb

        if (herb == null) {
            if (world.field_72995_K) {
                player.func_145747_a(TranslationTextComponent("info.burner.no_herb"))
            }
            return true
        }

        // The herb is checked only after the burner's own requirements, so both must pass before
        // anything changes.
        if (!herb.firemakingRequirements.checkAndNotify(world, player)) return true

        burner.isBurning = true

        playerHeld.func_222118_a(1, player) {
            it.func_213334_d(hand)
        }

        if (!world.field_72995_K) {
            lightRequirements.applyAll(player)
            herb.firemakingRequirements.applyAll(player)
        }
        return true
    }

    /**
     * Always returns true, whether or not any attempt acted.
     */
    override fun func_220051_a(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, hand: Hand, hit: BlockRayTraceResult): Boolean {
        if (tryLightBurner(world, pos, player, hand)) return true
        if (tryPlaceHerb(world, pos, player, hand)) return true
        if (tryRemoveHerb(world, pos, player)) return true

        return true
    }

    /**
     * Returns false only when there is no burner tile entity. An empty burner still returns true,
     * and a removed herb goes back to the player as a stack of its clean item.
     */
    private fun tryRemoveHerb(world: World, pos: BlockPos, player: PlayerEntity): Boolean {
        val burner = getBurner(world, pos) ?: return false
        val herb = burner.removeHerb() ?: return true

        val item = getStack(herb.clean)
        PlayerInventoryManager(player).addItem(item)

        return true
    }

    private fun tryPlaceHerb(world: World, pos: BlockPos, player: PlayerEntity, hand: Hand): Boolean {
        val burner = getBurner(world, pos) ?: return false

        val herbStack = player.func_184586_b(hand)
        val herb = herbStack.func_77973_b() as? ItemHerb

        if (herb != null) {
            // A held ItemHerb with no herbItemKit returns false, so the click falls through to
            // removal.
            val herbKit = herb.herbItemKit ?: return false
            // When addHerb refuses, the click is still consumed and the held stack stays whole;
            // only a successful add takes one item from it.
            if (!burner.addHerb(herbKit)) {
                if (world.field_72995_K) {
                    player.func_145747_a(TranslationTextComponent("info.burner.has_herb"))
                }
                return true
            }
            PlayerInventoryManager(player).consumeItem(herbStack, 1)
            return true
        }
        return false
    }

    companion object {
        /**
         * A box from 4 to 12 on x and z and from 0 to 2 on y, returned as the shape for every
         * state.
         */
        private val SHAPE = Block.func_208617_a(4.0, 0.0, 4.0, 12.0, 2.0, 12.0)
    }

    override fun func_220053_a(state: BlockState, worldIn: IBlockReader, pos: BlockPos, context: ISelectionContext): VoxelShape {
       return SHAPE
    }

    override fun func_220081_d(state: BlockState, worldIn: IBlockReader, pos: BlockPos): Boolean = false
}
