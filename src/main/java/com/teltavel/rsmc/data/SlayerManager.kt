package com.teltavel.rsmc.data

import com.teltavel.rsmc.skill.slayer.SlayerAssignment
import com.teltavel.rsmc.skill.slayer.SlayerData
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.nbt.StringNBT

/** A player's slayer state: the current assignment and, per master, the task ids not yet taken (taken = null). */
class SlayerManager {
    var currentAssignment: SlayerAssignment? = null
    /** The master key and gem tier of the menu the server last opened for this player (not saved). */
    var openMenu: Pair<String, Double>? = null
    private val availableTasks = HashMap<String, MutableList<String?>>()

    /** The master's tasks still open to this player; filled again from the master once all are taken. */
    fun getAvailableTasks(masterKey: String): MutableList<String?> {
        val list = availableTasks[masterKey]
        // Taken tasks stay as null so positions keep; a list with every entry null is filled
        // again.
        if (list != null && list.any { it != null }) return list
        // An unknown master gives an empty list, which is stored and rebuilt on every call.
        return (SlayerData.masters.getItem(masterKey)?.taskIds ?: emptyList()).toMutableList<String?>()
            .also { availableTasks[masterKey] = it }
    }

    fun writeToNBT(nbt: CompoundNBT) {
        currentAssignment?.let { nbt.put(KEY_ASSIGNMENT, CompoundNBT().also(it::writeToNBT)) }
        val tasks = CompoundNBT()
        // Taken entries are written as empty strings; readFromNBT turns them back into null.
        availableTasks.forEach { (key, ids) -> tasks.put(key, ListNBT().apply { ids.forEach { add(StringNBT(it ?: "")) } }) }
        nbt.put(KEY_TASKS, tasks)
    }

    fun readFromNBT(nbt: CompoundNBT) {
        currentAssignment = if (nbt.contains(KEY_ASSIGNMENT)) SlayerAssignment.readFromNBT(nbt.getCompound(KEY_ASSIGNMENT)) else null
        availableTasks.clear()
        val tasks = nbt.getCompound(KEY_TASKS)
        tasks.keySet().forEach { key ->
            availableTasks[key] = tasks.getList(key, 8).map { it.string.ifEmpty { null } }.toMutableList()
        }
    }

    private companion object {
        const val KEY_ASSIGNMENT = "assignment"
        const val KEY_TASKS = "tasks"
    }
}
