/*
 * Converts loosely typed values from Nashorn scripts into Kotlin types. Each poly property
 * converts only when the value already has a fitting runtime type and gives null otherwise, so
 * null input gives null. Any Number subclass is accepted and narrowed or widened with the standard
 * conversions. toBooleanMessageResult builds on polyMap, polyBoolean and polyString, and the
 * @JvmName functions give Java callers static names for them.
 */
package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.scripts.wrapped.BooleanMessageResult

import org.openjdk.nashorn.api.scripting.ScriptObjectMirror

import net.minecraft.util.text.StringTextComponent

val Any?.polyInt: Int?
    get() {
        if (this is Number) {
            // Truncates toward zero, so a script value of 2.9 gives 2.
            return this.toInt()
        }

        return null
    }

val Any?.polyLong: Long?
    get() {
        if (this is Number) {
            return this.toLong()
        }

        return null
    }

val Any?.polyFloat: Float?
    get() {
        if (this is Number) {
            return this.toFloat()
        }

        return null
    }

val Any?.polyDouble: Double?
    get() {
        if (this is Number) {
            return this.toDouble()
        }

        return null
    }

val Any?.polyBoolean: Boolean?
    get() {
        if (this is Boolean) {
            return this
        }

        return null
    }

val Any?.polyString: String?
    get() {
        if (this is String) {
            return this
        }

        return null
    }

val Any?.polyMap: Map<String, Any>?
    get() {
        if (this is Map<*, *>) {
            // Unchecked cast, so non-String keys are not detected here.
            return this as Map<String, Any>
        }

        if (this is ScriptObjectMirror) {
            // Copies the mirror's entries into a new map, so later changes to the script object
            // are not seen.
            return this.map { Pair(it.key, it.value) }.toMap()
        }

        return null
    }

fun Any?.toBooleanMessageResult(): BooleanMessageResult? {
    val map = polyMap ?: return null
    // A map without a Boolean success entry yields null, while a missing or non-String message
    // only leaves the message null.
    val success = map["success"].polyBoolean ?: return null
    val messagePoly = map["message"].polyString
    return BooleanMessageResult(success, messagePoly?.let { StringTextComponent(it) })
}

@JvmName("polyBooleanOf")
fun getPolyBoolean(value: Any?): Boolean? = value.polyBoolean

@JvmName("polyFloatOf")
fun getPolyFloat(value: Any?): Float? = value.polyFloat

@JvmName("polyStringOf")
fun getPolyString(value: Any?): String? = value.polyString

@JvmName("booleanMessageResultOf")
fun toBooleanMessageResult(value: Any?): BooleanMessageResult? = value.toBooleanMessageResult()
