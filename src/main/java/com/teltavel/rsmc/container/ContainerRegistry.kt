/*
 * Creates each container type through the private type helper, which wraps a client factory, names
 * it rsmc:<name> and adds it to a list that onRegisterContainers hands to the registry event. Each
 * factory rebuilds its container on the client from the PacketBuffer the server sent: bank, prayer
 * book, equipment, spell book and item inventory read nothing from it, the stations read a block
 * position, shop an entity id and trading a player UUID. These reads must match what the server
 * wrote, in the same order. registerScreenFactories runs on the client only and pairs each type
 * with its screen.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityAnvil
import com.teltavel.rsmc.block.tileentity.TileEntityArtisanTable
import com.teltavel.rsmc.block.tileentity.TileEntityCarpenterTable
import com.teltavel.rsmc.block.tileentity.TileEntityCharmingTable
import com.teltavel.rsmc.block.tileentity.TileEntityPotionCrucible
import com.teltavel.rsmc.block.tileentity.TileEntitySmelter
import com.teltavel.rsmc.container.inventory.InventoryTrading
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.ItemInventoryProvider
import com.teltavel.rsmc.screen.ScreenContainer
import com.teltavel.rsmc.screen.ScreenEquipment
import com.teltavel.rsmc.screen.ScreenPrayerBook
import com.teltavel.rsmc.screen.ScreenSpellBook
import com.teltavel.rsmc.trading.EntityShops
import net.minecraft.entity.LivingEntity
import net.minecraft.client.gui.ScreenManager
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.ContainerType
import net.minecraft.network.PacketBuffer
import net.minecraft.tileentity.TileEntity
import net.minecraftforge.common.extensions.IForgeContainerType
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.network.IContainerFactory
import net.minecraftforge.items.CapabilityItemHandler
import net.minecraftforge.items.ItemStackHandler

/**
 * The container types, registered on the mod bus as rsmc:<name>. Each type's factory rebuilds its container on the client
 * from what the server sent: station containers read their tile entity's position, trading the partner's UUID.
 */
object ContainerRegistry {
    /**
     * Declared first and filled as the vals below initialise in order, so the list is complete
     * before the registry event reads it.
     */
    private val types = ArrayList<ContainerType<*>>()

    val bank = type("bank") { id, inv, _ -> ContainerBank(id, inv, inv.player.rsmc.bank) }
    val prayer_book = type("prayer_book") { id, inv, _ -> ContainerPrayerBook(id, inv) }
    val equipment = type("equipment") { id, inv, _ -> ContainerEquipment(id, inv) }
    val spell_book = type("spell_book") { id, inv, _ -> ContainerSpellBook(id, inv) }
    val trading = type("trading") { id, inv, buf ->
        val partner = inv.player.world.getPlayerByUuid(buf.readUniqueId()) ?: inv.player
        ContainerTrading(id, inv, InventoryTrading(inv.player), InventoryTrading(partner))
    }
    val shop = type("shop") { id, inv, buf ->
        ContainerShop(id, inv, EntityShops.findMatchingShop(inv.player.world.getEntityByID(buf.readInt()) as LivingEntity)!!)
    }
    val smelter = type("smelter") { id, inv, buf -> ContainerSmelter(id, inv, tile(inv, buf)) }
    val smithing_anvil = type("smithing_anvil") { id, inv, buf -> ContainerSmithingAnvil(id, inv, tile(inv, buf)) }
    val artisan_table = type("artisan_table") { id, inv, buf -> ContainerArtisanTable(id, inv, tile(inv, buf)) }
    val crucible = type("crucible") { id, inv, buf -> ContainerCrucible(id, inv, tile(inv, buf)) }
    val charming_table = type("charming_table") { id, inv, buf -> ContainerCharmingTable(id, inv, tile(inv, buf)) }
    val carpenter_table = type("carpenter_table") { id, inv, buf -> ContainerCarpenterTable(id, inv, tile(inv, buf)) }
    /**
     * Takes the stack from the main hand; if it has no item-handler capability, an empty handler
     * with the item's slot count is used.
     */
    val item_inventory = type("item_inventory") { id, inv, _ ->
        val stack = inv.player.heldItemMainhand
        val item = stack.item as ItemInventoryProvider
        val handler = stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(ItemStackHandler(item.numberOfSlots))
        ContainerItemInventory(id, inv, stack, handler, item)
    }

    @SubscribeEvent
    fun onRegisterContainers(event: RegistryEvent.Register<ContainerType<*>>) = types.forEach { event.registry.register(it) }

    /** Client only: the screen of each container. */
    fun registerScreenFactories() {
        ScreenManager.registerFactory(prayer_book, ::ScreenPrayerBook)
        ScreenManager.registerFactory(equipment, ::ScreenEquipment)
        ScreenManager.registerFactory(spell_book, ::ScreenSpellBook)
        // These types share the generic ScreenContainer, while the three above have their own
        // screens.
        listOf(bank, trading, shop, smelter, smithing_anvil, artisan_table, crucible, charming_table, carpenter_table, item_inventory)
            .forEach { ScreenManager.registerFactory(it, ::ScreenContainer) }
    }

    /**
     * Adding each new type to types here means that declaring a val is all it takes to register
     * it.
     */
    private fun <T : Container> type(name: String, factory: (Int, PlayerInventory, PacketBuffer) -> T): ContainerType<T> =
        IForgeContainerType.create(IContainerFactory<T> { id, inv, buf -> factory(id, inv, buf) }).also {
            it.setRegistryName("rsmc", name)
            types += it
        }

    /**
     * Reads the block position from the buffer and casts the tile entity there to whatever type
     * the container's constructor takes, which Kotlin infers from the call site.
     */
    private inline fun <reified T : TileEntity> tile(inv: PlayerInventory, buf: PacketBuffer): T =
        inv.player.world.getTileEntity(buf.readBlockPos()) as T
}
