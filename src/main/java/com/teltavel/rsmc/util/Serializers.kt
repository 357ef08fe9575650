package com.teltavel.rsmc.util

import net.minecraft.nbt.ByteNBT
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.DoubleNBT
import net.minecraft.nbt.FloatNBT
import net.minecraft.nbt.INBT
import net.minecraft.nbt.IntNBT
import net.minecraft.nbt.LongNBT
import net.minecraft.nbt.StringNBT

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

class NBTSerializer<T>(private val writer: (Any) -> INBT?, private val reader: (INBT) -> T?) {
    fun write(value: T): INBT? = writer(value as Any)

    fun read(nbt: INBT): T? = reader(nbt)
}

object SerializersClosure : (Any) -> INBT? {
    override fun invoke(value: Any): INBT? = (value as? String)?.let(::StringNBT)
}

object SerializersClosure2 : (INBT) -> String? {
    override fun invoke(nbt: INBT): String? = (nbt as? StringNBT)?.string
}

object SerializersClosure3 : (Any) -> INBT? {
    override fun invoke(value: Any): INBT? = (value as? Int)?.let(::IntNBT)
}

object SerializersClosure4 : (INBT) -> Int? {
    override fun invoke(nbt: INBT): Int? = (nbt as? IntNBT)?.int
}

object SerializersClosure5 : (Any) -> INBT? {
    override fun invoke(value: Any): INBT? = (value as? Long)?.let(::LongNBT)
}

object SerializersClosure6 : (INBT) -> Long? {
    override fun invoke(nbt: INBT): Long? = (nbt as? LongNBT)?.long
}

object SerializersClosure7 : (Any) -> INBT? {
    override fun invoke(value: Any): INBT? = (value as? Float)?.let(::FloatNBT)
}

object SerializersClosure8 : (INBT) -> Float? {
    override fun invoke(nbt: INBT): Float? = (nbt as? FloatNBT)?.float
}

object SerializersClosure9 : (Any) -> INBT? {
    override fun invoke(value: Any): INBT? = (value as? Double)?.let(::DoubleNBT)
}

object SerializersClosure10 : (INBT) -> Double? {
    override fun invoke(nbt: INBT): Double? = (nbt as? DoubleNBT)?.double
}

object SerializersClosure11 : (Any) -> INBT? {
    override fun invoke(value: Any): INBT? = (value as? Boolean)?.let { ByteNBT(if (it) 1 else 0) }
}

object SerializersClosure12 : (INBT) -> Boolean? {
    override fun invoke(nbt: INBT): Boolean? = (nbt as? ByteNBT)?.let { it.byte != 0.toByte() }
}

object SerializersClosure13 : (Any) -> INBT? {
    override fun invoke(value: Any): INBT? = (value as? CompoundNBT)?.copy()
}

object SerializersClosure14 : (INBT) -> CompoundNBT? {
    override fun invoke(nbt: INBT): CompoundNBT? = nbt as? CompoundNBT
}
