package com.teltavel.rsmc.data

import net.minecraft.entity.LivingEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.CompressedStreamTools
import java.io.File
import java.util.UUID

/** Whose RSMCData an entry of the data cache holds, and where it is kept. */
sealed class DataKey {
    abstract fun loadData(): RSMCData
    abstract fun saveData(nbt: CompoundNBT)
}

/** A player's data, kept as compressed NBT in ./rsmc/data/<uuid>.dat. */
data class PlayerKey(val uuid: UUID) : DataKey() {
    private val file get() = File(ROOT, "$uuid.dat")

    override fun loadData() = RSMCData().also { data ->
        file.takeIf { it.isFile }?.inputStream()?.use { data.readFromNBT(CompressedStreamTools.readCompressed(it)) }
    }

    override fun saveData(nbt: CompoundNBT) {
        file.outputStream().use { CompressedStreamTools.writeCompressed(nbt, it) }
    }
}

/** Any other living entity: its data lives only as long as the entity. */
data class EntityKey(val entity: LivingEntity) : DataKey() {
    override fun loadData() = RSMCData()
    override fun saveData(nbt: CompoundNBT) {}
}
