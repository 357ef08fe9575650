/*
 * Registers prefabs by id and finds the one an inventory and player can build. findMatchingPrefab
 * writes the winner's id into its result tag under the key getPrefab(tag) reads, so the prefab can
 * later be found from that tag alone.
 */
package com.teltavel.rsmc.skill.construction

import java.util.HashMap

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.nbt.CompoundNBT

object Prefabs {
    private val prefabs = HashMap<String, Prefab>()

    private const val KEY_PREFAB = "prefab"

    /**
     * Comes after the prefabs field so the map exists when RoomPrefab is added.
     */
    init {
        addPrefab(RoomPrefab)
    }

    private fun addPrefab(prefab: Prefab) {
        // A second prefab with the same id replaces the first without error.
        prefabs[prefab.id] = prefab
    }

    fun getPrefab(tag: CompoundNBT): Prefab? {
        return getPrefab(tag.func_74779_i(KEY_PREFAB))
    }

    fun getPrefab(id: String): Prefab? {
        return prefabs[id]
    }

    fun findMatchingPrefab(inventory: IInventory, player: PlayerEntity): PrefabResult? {
        // The first prefab that returns a result wins, and HashMap order decides which one that is
        // when several match.
        for (prefab in prefabs.values) {
            val result = prefab.getResult(inventory, player) ?: continue
            result.tag.func_74778_a(KEY_PREFAB, prefab.id)
            return result
        }

        return null
    }
}
