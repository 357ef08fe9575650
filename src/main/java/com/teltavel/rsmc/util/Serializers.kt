package com.teltavel.rsmc.util

import net.minecraft.nbt.CompoundNBT

object Serializers {
    private val serializers = arrayListOf<NBTSerializer<out Any>>(
        NBTSerializer(SerializersClosure, SerializersClosure2),
        NBTSerializer(SerializersClosure3, SerializersClosure4),
        NBTSerializer(SerializersClosure5, SerializersClosure6),
        NBTSerializer(SerializersClosure7, SerializersClosure8),
        NBTSerializer(SerializersClosure9, SerializersClosure10),
        NBTSerializer(SerializersClosure11, SerializersClosure12),
        NBTSerializer(SerializersClosure13, SerializersClosure14)
    )

    fun write(nbt: CompoundNBT, name: String, value: Any?) {
        value ?: return
        @Suppress("UNCHECKED_CAST")
        serializers.forEach { ser ->
            val inbt = (ser as NBTSerializer<Any>).write(value)
            if (inbt != null) {
                nbt.func_218657_a(name, inbt)
                return
            }
        }
    }

    fun read(nbt: CompoundNBT, name: String): Any? {
        val inbt = nbt.func_74781_a(name) ?: return null
        return serializers.firstNotNullOfOrNull {
            it.read(inbt)
        }
    }
}
