/*
 * Converts single values to and from NBT tags in a CompoundNBT by trying an ordered list of writer
 * and reader pairs. write stores the tag from the first writer that accepts the value's runtime
 * type, and read returns the first non-null result among the readers for the named tag. Each pair
 * is stateless and tests one type with a safe cast, giving null for anything else.
 */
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
    /**
     * Both write and read stop at the first entry that gives non-null, and a value of any type not
     * listed here is skipped without a tag being written.
     */
    private val serializers = arrayListOf<NBTSerializer<out Any>>(
        NBTSerializer(WriteString, ReadString),
        NBTSerializer(WriteInt, ReadInt),
        NBTSerializer(WriteLong, ReadLong),
        NBTSerializer(WriteFloat, ReadFloat),
        NBTSerializer(WriteDouble, ReadDouble),
        NBTSerializer(WriteBoolean, ReadBoolean),
        NBTSerializer(WriteCompound, ReadCompound)
    )

    fun write(nbt: CompoundNBT, name: String, value: Any?) {
        // A null value writes nothing and leaves any tag already under name untouched.
        value ?: return
        @Suppress("UNCHECKED_CAST")
        serializers.forEach { ser ->
            val inbt = (ser as NBTSerializer<Any>).write(value)
            if (inbt != null) {
                nbt.func_218657_a(name, inbt)
                // This returns from write itself, not only from the lambda, so at most one tag is
                // stored.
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

object WriteString : (Any) -> INBT? {
    override fun invoke(value: Any): INBT? = (value as? String)?.let(::StringNBT)
}

object ReadString : (INBT) -> String? {
    override fun invoke(nbt: INBT): String? = (nbt as? StringNBT)?.string
}

object WriteInt : (Any) -> INBT? {
    override fun invoke(value: Any): INBT? = (value as? Int)?.let(::IntNBT)
}

object ReadInt : (INBT) -> Int? {
    override fun invoke(nbt: INBT): Int? = (nbt as? IntNBT)?.int
}

object WriteLong : (Any) -> INBT? {
    override fun invoke(value: Any): INBT? = (value as? Long)?.let(::LongNBT)
}

object ReadLong : (INBT) -> Long? {
    override fun invoke(nbt: INBT): Long? = (nbt as? LongNBT)?.long
}

object WriteFloat : (Any) -> INBT? {
    override fun invoke(value: Any): INBT? = (value as? Float)?.let(::FloatNBT)
}

object ReadFloat : (INBT) -> Float? {
    override fun invoke(nbt: INBT): Float? = (nbt as? FloatNBT)?.float
}

object WriteDouble : (Any) -> INBT? {
    override fun invoke(value: Any): INBT? = (value as? Double)?.let(::DoubleNBT)
}

object ReadDouble : (INBT) -> Double? {
    override fun invoke(nbt: INBT): Double? = (nbt as? DoubleNBT)?.double
}

object WriteBoolean : (Any) -> INBT? {
    override fun invoke(value: Any): INBT? = (value as? Boolean)?.let { ByteNBT(if (it) 1 else 0) }
}

object ReadBoolean : (INBT) -> Boolean? {
    /**
     * Any ByteNBT reads back as a Boolean, true for every non-zero byte.
     */
    override fun invoke(nbt: INBT): Boolean? = (nbt as? ByteNBT)?.let { it.byte != 0.toByte() }
}

object WriteCompound : (Any) -> INBT? {
    /**
     * A copy is stored, while ReadCompound returns the stored instance itself.
     */
    override fun invoke(value: Any): INBT? = (value as? CompoundNBT)?.copy()
}

object ReadCompound : (INBT) -> CompoundNBT? {
    override fun invoke(nbt: INBT): CompoundNBT? = nbt as? CompoundNBT
}
