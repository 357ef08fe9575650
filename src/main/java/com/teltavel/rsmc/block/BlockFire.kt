/*
 * A fire block that burns fuel: right-clicking it with a BlockLog item adds burn time to its
 * TileEntityFire, and any other held item is tried against CookingRecipes. Each fire's tile entity
 * is started with this block's burnTime, and every log fed in adds that same burnTime. Feeding is
 * refused once the total would reach twice the tile's defaultBurnTime. The companion canLightFire
 * checks the block below and the four side neighbours, and BlockLog calls it before turning itself
 * into a fire.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.recipe.cooking.CookingRecipes
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.Entity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.DamageSource
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.shapes.ISelectionContext
import net.minecraft.util.math.shapes.VoxelShape
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.IBlockReader
import net.minecraft.world.World
import java.util.Random

/**
 * burnTime is used twice: as the starting burn of every new tile entity, and as the amount each
 * fed log adds, whichever log type it is.
 */
class BlockFire(
    properties: Properties,
    private val burnTime: Int,
    private val doParticles: BlockAnimateTick
): BlockAutoInject(properties.func_200951_a(15)) {

    /**
     * Called for an entity touching the block; it damages that entity by 1f on every call, with no
     * cooldown of its own.
     */
    override fun func_196262_a(state: BlockState, world: World, pos: BlockPos, entityIn: Entity) {
        entityIn.func_70097_a(DamageSource.field_76372_a, 1f)
    }

    /**
     * Returns false only when there is no TileEntityFire here or the held item is not a BlockLog's
     * item. Every other outcome returns true, including refusals, so the caller never falls
     * through to cooking with a log in hand.
     */
    private fun addFuelToFire(world: World, pos: BlockPos, player: PlayerEntity, itemInHand: ItemStack): Boolean {
        val fire = world.func_175625_s(pos) as? TileEntityFire ?: return false
        val log = Block.func_149634_a(itemInHand.func_77973_b()) as? BlockLog ?: return false

        if(!log.lightRequirements.checkAndNotify(world, player)) return true

        //the fire can't hold twice its default burn time or more
        if(fire.remainingBurnTime + burnTime >= 2 * fire.defaultBurnTime) {
            // Every side returns true here, but only the field_72995_K side shows the message.
            if(world.field_72995_K)
                player.func_145747_a(TranslationTextComponent("info.fire.too_big"))
            return true
        }

        // Burn time is raised on every side, while the item is used up and the skill requirements
        // are applied only where field_72995_K is false.
        fire.remainingBurnTime += burnTime

        if(!world.field_72995_K) {
            PlayerInventoryManager(player).consumeItem(itemInHand, 1)
            log.lightRequirements.applyAll(player)
        }
        return true
    }

    /**
     * Returns false when no recipe matches the held item; otherwise it returns whatever useRecipe
     * reports.
     */
    private fun cookItem(world: World, player: PlayerEntity, itemInHand: ItemStack): Boolean {
        val item = itemInHand.func_77973_b()
        val recipe = CookingRecipes.getRecipe(item)
        return recipe?.useRecipe(player, world.func_201674_k()) ?: false
    }

    override fun func_220051_a(
        state: BlockState,
        world: World,
        pos: BlockPos,
        player: PlayerEntity,
        hand: Hand,
        hit: BlockRayTraceResult
    ): Boolean {
        // The order matters: fuel is tried first, so cooking is only reached for items that are
        // not logs.
        val itemInHand = player.func_184586_b(hand)
        //try adding fuel to the fire
        if (addFuelToFire(world, pos, player, itemInHand)) return true

        //try cooking the held item on the fire
        if (cookItem(world, player, itemInHand)) return true

        return false
    }

    override fun func_180655_c(stateIn: BlockState, worldIn: World, pos: BlockPos, rand: Random) {
        doParticles.animateTick(stateIn, worldIn, pos, rand)
    }

    override fun func_220053_a(state: BlockState, worldIn: IBlockReader, pos: BlockPos, context: ISelectionContext): VoxelShape {
        return BOTTOM_SHAPE
    }

    /**
     * The drop is the same single stack no matter how much burn time is left.
     */
    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> {
        return listOf(ItemStack(Items.field_196155_l))
    }

    override fun hasTileEntity(state: BlockState): Boolean {
        return true
    }

    /**
     * This is what gives each newly placed fire its starting burn of burnTime.
     */
    override fun createTileEntity(state: BlockState, world: IBlockReader): TileEntity? {
        return TileEntityFire().also { it.startBurning(burnTime) }
    }

    override fun func_220081_d(state: BlockState, worldIn: IBlockReader, pos: BlockPos): Boolean {
        return false
    }

    override fun func_180664_k(): BlockRenderLayer {
        return BlockRenderLayer.CUTOUT_MIPPED
    }

    companion object {
        /**
         * A box covering the full 16 by 16 footprint and 3 units high.
         */
        private val BOTTOM_SHAPE = func_208617_a(0.0, 0.0, 0.0, 16.0, 3.0, 16.0)

        /**
         * The target position itself is not checked. Only the block below (its material must pass
         * func_76220_a) and the four side neighbours matter. For example, a log directly beside
         * pos makes the result false.
         */
        fun canLightFire(world: World, pos: BlockPos): Boolean {
            val state = world.func_180495_p(pos.func_177977_b())
            val material = state.func_185904_a()
            if (!material.func_76220_a()) return false

            //check that there are no log or fire blocks next to the current position
            var direction = 0
            // The indices 0 to 3 each map to one side neighbour; because of the loop bound, the
            // error branch is never reached.
            while (direction < 4) {
                val dirPos = when (direction) {
                    0 -> pos.func_177978_c()
                    1 -> pos.func_177968_d()
                    2 -> pos.func_177974_f()
                    3 -> pos.func_177976_e()
                    else -> error("Invalid direction $direction")
                }

                if (isLogOrFire(world, dirPos)) return false
                direction++
            }

            return true
        }

        /**
         * Only the block type is tested; the state's properties are ignored.
         */
        private fun isLogOrFire(world: World, pos: BlockPos): Boolean {
            val state = world.func_180495_p(pos)
            val block = state.func_177230_c()
            return block is BlockLog || block is BlockFire
        }
    }
}
