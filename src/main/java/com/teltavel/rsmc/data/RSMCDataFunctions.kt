/*
 * Keeps an in-memory cache of RSMCData, one map for each side, keyed by player or entity. The data
 * is loaded lazily on first access through the key's loadData. Players are keyed by UUID and other
 * entities by the entity itself. setRSMC replaces a player's entry directly, and saveRSMCData
 * writes only the server side's player entries through saveData.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.LOGGER
import java.io.File
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.nbt.CompoundNBT

/**
 * Client and server keep separate instances for the same player, chosen by world.isRemote.
 */
val LivingEntity.rsmc get() = getData(world.isRemote, if (this is PlayerEntity) PlayerKey(uniqueID) else EntityKey(this))

fun PlayerEntity.setRSMC(isRemote: Boolean, rsmc: RSMCData) = "setting received data from the server".let{
    println(it)
    // Overwrites any cached entry, and nothing is loaded from disk.
    RSMC_DATA.getOrPut(isRemote, ::hashMapOf)[PlayerKey(uniqueID)] = rsmc
}

fun saveRSMCData() = LOGGER.info("saving RSMC data").also {
    // If the server map has never been created, this returns without logging success.
    val server = RSMC_DATA[false] ?: return@also
    server.forEach { (key, data) ->
        if (key !is PlayerKey) return@forEach
        val nbt = CompoundNBT().also(data::writeToNBT)
        key.saveData(nbt)
    }
    LOGGER.info("Successfully saved RSMC data")
}

/**
 * This is a getter, so every access re-checks the directory, which is relative to the working
 * directory, and creates it if it is missing.
 */
internal val ROOT get() = File("./rsmc/data").also {
    if (it.mkdirs())
        LOGGER.info("Create new RSMC data directory")
}
// Loaded data per side, keyed by whether the world is remote
private val RSMC_DATA = ConcurrentHashMap<Boolean, HashMap<DataKey, RSMCData>>()

private fun getData(isRemote: Boolean, key: DataKey) = RSMC_DATA.getOrPut(isRemote, ::hashMapOf).getOrPut(key) { key.loadData() }
