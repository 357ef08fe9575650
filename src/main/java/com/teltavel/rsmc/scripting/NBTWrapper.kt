/*
 * Gives scripts typed get and set calls that go straight to one CompoundNBT. Getters for missing
 * keys return the vanilla defaults.
 */
package com.teltavel.rsmc.scripting

import net.minecraft.nbt.CompoundNBT

/** A compound NBT tag for scripts. */
class NBTWrapper(val nbt: CompoundNBT) {
    val keys: Set<String> get() = nbt.keySet()

    fun has(key: String) = nbt.contains(key)
    fun remove(key: String) = nbt.remove(key)

    fun getInt(key: String) = nbt.getInt(key)
    fun setInt(key: String, value: Int) = nbt.putInt(key, value)
    fun getDouble(key: String) = nbt.getDouble(key)
    fun setDouble(key: String, value: Double) = nbt.putDouble(key, value)
    fun getString(key: String) = nbt.getString(key)
    fun setString(key: String, value: String) = nbt.putString(key, value)
    fun getBoolean(key: String) = nbt.getBoolean(key)
    fun setBoolean(key: String, value: Boolean) = nbt.putBoolean(key, value)

    /** The compound under [key], created if absent. */
    fun getCompound(key: String): NBTWrapper {
        // Stores an empty compound first, so the key exists from then on even if nothing is ever
        // written to it.
        if (!nbt.contains(key)) nbt.put(key, CompoundNBT())
        return NBTWrapper(nbt.getCompound(key))
    }
}
