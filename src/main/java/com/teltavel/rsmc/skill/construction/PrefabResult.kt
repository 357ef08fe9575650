/*
 * Holds a matched construction prefab with its tag and craft time, turns it into a prefab item
 * stack, and saves it to or restores it from NBT. write and read use the same three key constants,
 * so read rebuilds what write stored while that prefab id is still registered.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT

data class PrefabResult(
    val prefab: Prefab,
    val tag: CompoundNBT,
    val craftTime: Int
) {
    /**
     * A new prefab item stack is built on every access and given this result's tag.
     */
    val stack: ItemStack get() = ItemLibrary.item_construction_prefab.getStack().also { it.func_77982_d(tag) }

    fun write(nbt: CompoundNBT) {
        nbt.func_74778_a(KEY_PREFAB, prefab.id)
        nbt.func_218657_a(KEY_TAG, tag)
        nbt.func_74768_a(KEY_CRAFT_TIME, craftTime)
    }

    companion object {
        private const val KEY_PREFAB = "prefab"
        private const val KEY_TAG = "tag"
        private const val KEY_CRAFT_TIME = "craftTime"

        fun read(nbt: CompoundNBT): PrefabResult? {
            val prefabId = nbt.func_74779_i(KEY_PREFAB)
            // An id with no registered prefab makes the whole read return null.
            val prefab = Prefabs.getPrefab(prefabId) ?: return null
            val tag = nbt.func_74775_l(KEY_TAG)
            val craftTime = nbt.func_74762_e(KEY_CRAFT_TIME)
            return PrefabResult(prefab, tag, craftTime)
        }
    }
}
