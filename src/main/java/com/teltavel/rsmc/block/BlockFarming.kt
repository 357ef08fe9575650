/*
 * A farming plant block backed by a TileEntityFarming that tracks owner, health and growth. Only
 * the owner gets the normal value from func_180647_a; anyone else gets -1 and a message at most
 * once every four seconds. A click walks a chain of checks: owner, matching PlantDatas entry,
 * skill requirements, dead, then diseased. It then either posts a GrowPlantEvent for a finished
 * plant or reports progress. Diseased and finished plants emit coloured particles, and
 * func_180657_a clears a compost block directly below.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.event.skill.GrowPlantEvent
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.particle.ParticleLibrary
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.Blocks
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.IBlockReader
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge
import java.util.Random

class BlockFarming(properties: Properties) : Block(properties) {
    override fun func_180664_k(): BlockRenderLayer = BlockRenderLayer.CUTOUT_MIPPED

    override fun func_180647_a(state: BlockState, player: PlayerEntity, worldIn: IBlockReader, pos: BlockPos): Float {
        val plant = worldIn.func_175625_s(pos) as? TileEntityFarming
        if (plant != null) {
            if (plant.isOwner(player)) {
                return super.func_180647_a(state, player, worldIn, pos)
            }

            // The stored value is a time 4000 ms ahead, and until it passes non-owners get -1 with
            // no message. For example, a notice at 10,000 ms silences them until 14,000 ms.
            if (player.persistentData.func_74763_f("lastNotify.farming") > System.currentTimeMillis()) return -1f

            if (player.field_70170_p.field_72995_K) {
                player.func_145747_a(TranslationTextComponent("info.plant.not_yours"))
            }
            // Written whatever world.field_72995_K is, though the message is sent only where it is
            // true.
            player.persistentData.func_74772_a("lastNotify.farming", System.currentTimeMillis() + 4 * 1000)
            return -1f
        }
        return super.func_180647_a(state, player, worldIn, pos)
    }

    override fun func_180657_a(world: World, player: PlayerEntity, pos: BlockPos, state: BlockState, te: TileEntity?, stack: ItemStack) {
        autoInject(world, player, pos, state, listOf())

        if (world.field_72995_K) return

        // Only the block directly below is checked. It is replaced with Blocks.field_150350_a's
        // default state only if it is in ItemFactories.compostBlocks.
        val below = world.func_180495_p(pos.func_177977_b()).func_177230_c()

        if (ItemFactories.compostBlocks.contains(below)) {
            world.func_180501_a(pos.func_177977_b(), Blocks.field_150350_a.func_176223_P(), 2)
        }
    }

    override fun func_180655_c(state: BlockState, world: World, pos: BlockPos, rand: Random) {
        val plant = world.func_175625_s(pos) as? TileEntityFarming
        if (plant != null) {
            // A plant that is both diseased and finished spawns both sets, ten particles in all.
            if (plant.isDiseased) {
                doParticles(world, pos, rand, Colors.COLOR_PLANT_DISEASED)
            }
            if (plant.isFinishedGrowing) {
                doParticles(world, pos, rand, Colors.COLOR_CYAN)
            }
        }
    }

    /**
     * Splits a 0xRRGGBB int into channels from 0 to 1; for example, 0xFF8000 gives r 1.0, g about
     * 0.502 and b 0.0. It then spawns five spell particles at random points inside the block,
     * passing the channels as the last three arguments.
     */
    private fun doParticles(world: World, pos: BlockPos, rand: Random, color: Int) {
        val r = (color shr 16 and 255) / 255.0
        val g = (color shr 8 and 255) / 255.0
        val b = (color and 255) / 255.0

        for (i in 0 until 5) {
            val x = pos.func_177958_n().toDouble() + rand.nextDouble()
            val y = pos.func_177956_o().toDouble() + rand.nextDouble()
            val z = pos.func_177952_p().toDouble() + rand.nextDouble()
            world.func_195594_a(ParticleLibrary.spell, x, y, z, r, g, b)
        }
    }

    override fun func_220051_a(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, handIn: Hand, hit: BlockRayTraceResult): Boolean {
        val plant = world.func_175625_s(pos) as? TileEntityFarming

        if (plant != null) {
            // A non-owner's click only updates the plant's watching player and is consumed.
            if (!plant.isOwner(player)) {
                plant.updateWatchingPlayer(world, player)
                return true
            }

            val plantData = PlantDatas.findMatchingPlant(this) ?: return true

            if (!plantData.requirements.checkAndNotify(world, player)) return true

            if (plant.isDead) {
                if (world.field_72995_K) {
                    player.func_145747_a(TranslationTextComponent("info.plant.dead"))
                }
                return true
            }

            if (plant.isDiseased) {
                if (world.field_72995_K) {
                    player.func_145747_a(TranslationTextComponent("info.plant.unhealthy"))
                }
                return true
            }

            if (plant.isFinishedGrowing) {
                // Attempt to grow plant
                val event = GrowPlantEvent(player, world, pos, this)

                // A listener that cancels the event stops growth. Otherwise requirements are
                // applied and the generator runs, but only where field_72995_K is false.
                if (MinecraftForge.EVENT_BUS.post(event)) return true

                if (!world.field_72995_K) {
                    plantData.requirements.applyAll(player)
                    plantData.generator.generate(world, world.field_73012_v, pos)
                }
            } else if (world.field_72995_K) {
                // For an unfinished plant, messages are sent only where field_72995_K is true. A
                // plant that can grow here but is not healthy gets no message.
                if (!plantData.canGrowHere(world, pos)) {
                    player.func_145747_a(TranslationTextComponent("info.plant.conditions"))
                } else if (plant.isHealthy) {
                    // percentComplete is a fraction, so 0.4567 is shown as 45.67%.
                    val percent = String.format("%.2f", plant.percentComplete * 100)
                    player.func_145747_a(TranslationTextComponent("info.plant.healthy", "$percent%"))
                }
            }
            return true
        } else return true
    }

    override fun hasTileEntity(state: BlockState?): Boolean = true

    override fun createTileEntity(state: BlockState?, world: IBlockReader?): TileEntity? = TileEntityFarming()
}
