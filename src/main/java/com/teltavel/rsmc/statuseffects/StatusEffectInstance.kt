/*
 * Tracks a running status effect and hands its lifecycle calls to the StatusEffect with this
 * instance. The owner calls onEffectApplied, then tick each game tick while isActive holds, then
 * onEffectExpired. writeToNBT and readFromNBT keep the tick count, the expired flag and the data
 * map.
 */
package com.teltavel.rsmc.statuseffects

import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import net.minecraft.nbt.CompoundNBT

/**
 * A status effect on an entity. Its script's tick runs every [spacing] ticks; it ends after data["duration"] ticks
 * (when given) or when a script calls [expire]. [data] is the script's own state, kept in the entity's NBT.
 */
class StatusEffectInstance(val effect: StatusEffect, val spacing: Int, data: Map<String, Any>) {
    /**
     * Copied so the instance can change its data without touching the caller's map.
     */
    val data: MutableMap<String, Any> = HashMap(data)
    var ticksActive = 0
        private set
    private var expired = false

    /**
     * Any number type is accepted; a missing, non-numeric or zero duration means no time limit.
     */
    val duration: Int get() = (data["duration"] as? Number)?.toInt() ?: 0

    /**
     * With duration 100, ticks 0 to 99 are active; expire ends it at once either way.
     */
    val isActive: Boolean get() = !expired && (duration <= 0 || ticksActive < duration)

    fun expire() {
        expired = true
    }

    fun onEffectApplied(target: EntityWrapper, world: WorldWrapper) = effect.onEffectApplied(target, this, world)

    fun tick(target: EntityWrapper, world: WorldWrapper) {
        // Counting before the test runs the script on ticks spacing, 2 × spacing and so on, e.g.
        // 20 and 40 for spacing 20, never on the first tick.
        ticksActive++
        if (ticksActive % spacing == 0) effect.tick(target, this, world)
    }

    fun onEffectExpired(target: EntityWrapper, world: WorldWrapper) = effect.onEffectExpired(target, this, world)

    fun writeToNBT(tag: CompoundNBT) {
        tag.putString(KEY_EFFECT, effect.name)
        tag.putInt(KEY_SPACING, spacing)
        tag.putInt(KEY_TICKS, ticksActive)
        tag.putBoolean(KEY_EXPIRED, expired)
        tag.put(KEY_DATA, CompoundNBT().also { nbt ->
            for ((key, value) in data) when (value) {
                is Boolean -> nbt.putBoolean(key, value)
                is Number -> nbt.putDouble(key, value.toDouble())
                else -> nbt.putString(key, value.toString())
            }
        })
    }

    companion object {
        private const val KEY_EFFECT = "effect"
        private const val KEY_SPACING = "spacing"
        private const val KEY_TICKS = "ticks"
        private const val KEY_EXPIRED = "expired"
        private const val KEY_DATA = "data"

        /** The instance stored in [tag], or null when empty or its effect is unknown. */
        fun readFromNBT(tag: CompoundNBT): StatusEffectInstance? {
            // An empty or unknown effect name gives null.
            val effect = StatusEffects.getItem(tag.getString(KEY_EFFECT)) ?: return null
            val nbt = tag.getCompound(KEY_DATA)
            val data = nbt.keySet().associateWith { key ->
                when (nbt.getTagId(key).toInt()) {
                    1 -> nbt.getBoolean(key)
                    8 -> nbt.getString(key)
                    else -> nbt.getDouble(key)
                }
            }
            // Ticks and expired are set after construction because the constructor does not take
            // them.
            return StatusEffectInstance(effect, tag.getInt(KEY_SPACING), data).also {
                it.ticksActive = tag.getInt(KEY_TICKS)
                it.expired = tag.getBoolean(KEY_EXPIRED)
            }
        }
    }
}
