/*
 * Builds one TileEntityType per tile entity, each tied to the blocks it may be attached to, and
 * passes each through pre with its registry name. The registry event is then sent to the inherited
 * onRegister. All types are built while the object initializes, and that reads ItemLibrary and
 * ItemFactories, so their blocks must already exist when this object is first touched. Burner,
 * compost bin, fire and farming types take their blocks from collections, so one type covers every
 * block listed there.
 */
package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.block.tileentity.TileEntityAnvil
import com.teltavel.rsmc.block.tileentity.TileEntityArtisanTable
import com.teltavel.rsmc.block.tileentity.TileEntityBirdSnare
import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import com.teltavel.rsmc.block.tileentity.TileEntityCarpenterTable
import com.teltavel.rsmc.block.tileentity.TileEntityCharmingTable
import com.teltavel.rsmc.block.tileentity.TileEntityCompostBin
import com.teltavel.rsmc.block.tileentity.TileEntityDeadfall
import com.teltavel.rsmc.block.tileentity.TileEntityEmptyOre
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.block.tileentity.TileEntityPotionCrucible
import com.teltavel.rsmc.block.tileentity.TileEntitySmelter
import com.teltavel.rsmc.library.Library
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.pre
import java.util.function.Supplier
import net.minecraft.block.Block
import net.minecraft.tileentity.TileEntity
import net.minecraft.tileentity.TileEntityType
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object TileEntityLibrary: Library<TileEntityType<*>>() {

    /**
     * The constructor reference is called each time a new tile entity of this type is created, so
     * every block of the type gets its own instance.
     */
    val tile_entity_smelter = tileEntityType("tile_entity_smelter", ::TileEntitySmelter, ItemLibrary.block_smelter)
    val tile_entity_anvil = tileEntityType("tile_entity_anvil", ::TileEntityAnvil, ItemLibrary.block_smithing_anvil)
    val tile_entity_crucible = tileEntityType("tile_entity_crucible", ::TileEntityPotionCrucible, ItemLibrary.block_potion_crucible)
    val tile_entity_charming_table = tileEntityType("tile_entity_charming_table", ::TileEntityCharmingTable, ItemLibrary.block_charming_table)
    val tile_entity_artisan_table = tileEntityType("tile_entity_artisan_table", ::TileEntityArtisanTable, ItemLibrary.block_artisan_table)
    val tile_entity_carpenter_table = tileEntityType("tile_entity_carpenter_table", ::TileEntityCarpenterTable, ItemLibrary.block_carpenter_table)
    /**
     * A lambda is used here instead of a constructor reference; it still creates a fresh
     * TileEntityEmptyOre on each call.
     */
    val tile_entity_empty_ore = tileEntityType("tile_entity_empty_ore", { TileEntityEmptyOre() }, ItemLibrary.block_ore_empty)
    /**
     * Maps every metal kit to its burner block and spreads the result into the vararg, so three
     * kits give one type valid on three burner blocks. An empty kit list gives a type with no
     * blocks.
     */
    val tile_entity_burner = tileEntityType("tile_entity_burner", ::TileEntityBurner, *ItemLibrary.metalKits.map { it.burner }.toTypedArray())
    val tile_entity_compost_bin = tileEntityType("tile_entity_compost_bin", ::TileEntityCompostBin, *ItemLibrary.woodKits.map { it.bin }.toTypedArray())
    val tile_entity_fire = tileEntityType("tile_entity_fire", ::TileEntityFire, *ItemLibrary.woodKits.map { it.fire }.toTypedArray())
    /**
     * Every block in ItemFactories.farmingBlocks shares this single farming type.
     */
    val tile_entity_farming = tileEntityType("tile_entity_farming", ::TileEntityFarming, *ItemFactories.farmingBlocks.toTypedArray())
    val tile_entity_deadfall = tileEntityType("tile_entity_deadfall", ::TileEntityDeadfall, ItemLibrary.block_trap_deadfall)
    val tile_entity_bird_snare = tileEntityType("tile_entity_bird_snare", ::TileEntityBirdSnare, ItemLibrary.block_trap_bird_snare)

    @SubscribeEvent
    fun onRegisterTileEntities(event: RegistryEvent.Register<TileEntityType<*>>) = onRegister(event)

    /**
     * The Kotlin function is wrapped in a java.util.function.Supplier because the builder takes
     * that interface. The built type is then passed through pre with its name, and pre's result is
     * what each val above holds.
     */
    private fun <T : TileEntity> tileEntityType(name: String, supplier: () -> T, vararg blocks: Block): TileEntityType<T> {
        val type: TileEntityType<T> = TileEntityType.Builder.func_223042_a(Supplier { supplier() }, *blocks).func_206865_a(null)
        return pre(type, name)
    }
}
