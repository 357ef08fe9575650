/*
 * Gives living entities a shop inventory chosen by their type, villager profession and custom
 * name, and keeps that inventory in the entity's persistent NBT. findMatchingShop resolves a key
 * through getShopKey, then builds or restores an InventoryShop and caches it per side and entity
 * id. saveInventories later writes the cached inventories back under the same NBT tag that
 * findMatchingShop reads.
 */
package com.teltavel.rsmc.trading

import com.teltavel.rsmc.container.inventory.InventoryShop
import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write
import com.teltavel.rsmc.plugins.PluginDataManager
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.merchant.villager.VillagerEntity
import net.minecraft.entity.merchant.villager.VillagerProfession
import net.minecraft.nbt.CompoundNBT
import net.minecraft.world.World

object EntityShops : PluginDataManager<List<*>, Shop>() {
    /**
     * The outer key is World.isRemote, so client-side and server-side inventories never share a
     * map; the inner key is the entity id.
     */
    private val inventories = HashMap<Boolean, HashMap<Int, InventoryShop>>()

    fun saveInventories(world: World) {
        // There is nothing to save until findMatchingShop has created this side's map.
        val worldInventories = inventories[world.isRemote] ?: return
        for ((entityId, inventory) in worldInventories) {
            // Entities no longer found in this world are skipped, and their entry stays cached.
            val entity = world.getEntityByID(entityId) ?: continue
            val nbt = CompoundNBT()
            inventory.write(nbt)
            entity.persistentData.put("shopInventory", nbt)
        }
    }

    /**
     * A name-specific registration wins over the nameless one: [type, profession, name] is tried
     * first, then [type, profession, null]. Non-villagers use profession NONE.
     */
    private fun getShopKey(entity: LivingEntity): List<*>? {
        val type = entity.type
        val profession = (entity as? VillagerEntity)?.villagerData?.profession ?: VillagerProfession.NONE
        val name = entity.customName?.string

        val keyWithName = listOf(type, profession, name)
        if (getItem(keyWithName) != null) return keyWithName

        val keyNoName = listOf(type, profession, null)
        if (getItem(keyNoName) != null) return keyNoName

        return null
    }

    fun findMatchingShop(entity: LivingEntity): InventoryShop? {
        val entityId = entity.entityId
        val worldInventories = inventories.getOrPut(entity.world.isRemote) { HashMap() }
        val existingInv = worldInventories[entityId]
        // A cached inventory is returned even if the entity's name or profession has since
        // changed.
        if (existingInv != null) return existingInv

        // When no shop matches, nothing is cached, so the lookup repeats on the next call.
        val key = getShopKey(entity) ?: return null
        val ret = InventoryShop(key)

        if (entity.persistentData.contains("shopInventory")) {
            val nbt = entity.persistentData.getCompound("shopInventory")
            ret.read(nbt)
        }
        worldInventories[entityId] = ret
        return ret
    }
}
