/*
 * Keeps a player's bound prayers, prayer points and on/off state for an RSMCData parent, whose
 * prayer skill level sets the cap and whose worn prayer bonus slows the drain. togglePrayer keeps
 * at most one bound prayer of the toggled prayer's class. tick drains points while active and
 * switches off at zero, and refill restores the cap. writeToNBT saves prayers by name, and
 * readFromNBT restores them through Prayers, dropping any name it cannot match.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.prayer.PrayerBase
import com.teltavel.rsmc.skill.prayer.Prayers
import net.minecraft.entity.LivingEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import kotlin.math.pow

class PrayerManager(private val parent: RSMCData) {

    val boundPrayers = HashSet<PrayerBase>()
    /**
     * Starts at the cap taken from the skill level when the manager is built.
     */
    var prayerPoints: Double = maxPrayerPoints
    /**
     * Level 5 gives 50; recomputed on each read, but prayerPoints only rises to it through refill.
     */
    val maxPrayerPoints: Double
        get() = parent.skills[Skills.PRAYER].currentLevel * 10.0
    var active = false
        set(value) {
            // Turning off always succeeds; turning on is ignored while points are zero or below.
            if (!value) {
                field = false
                return
            }
            if (prayerPoints <= 0) return
            field = true
        }

    /**
     * Gets the bound prayers while active, otherwise an empty set
     */
    val activePrayers: Collection<PrayerBase> get() {
        return if (active) boundPrayers else setOf()
    }

    /**
     * Toggles a given prayer
     * Removes all prayers of the same type that exist
     */
    fun togglePrayer(prayer: PrayerBase) {
        // Decided before removal: a bound prayer is toggled off, and an unbound one replaces any
        // prayer of its class. filter copies into a list, so removing from the set is safe.
        val enable = !boundPrayers.contains(prayer)
        boundPrayers.filter { it::class == prayer::class }.forEach {
            boundPrayers.remove(it)
        }
        if (enable) {
            boundPrayers.add(prayer)
        }
    }

    fun removePrayer(prayer: PrayerBase) {
        boundPrayers.remove(prayer)
    }

    fun hasPrayer(prayer: PrayerBase): Boolean {
        return boundPrayers.contains(prayer)
    }

    /**
     * Called every 20th of a second. Determines if we should turn prayers off or decrease their points
     */
    fun tick(entity: LivingEntity): Boolean {
        if (!active) return false
        val pointsPerSecond = boundPrayers.sumByDouble { it.getDrain(entity) }
        // Each 30 worn bonus halves the drain: prayers draining 3 and 2 per second with a bonus of
        // 30 give a modifier of 2, so each call takes (5/2)/20 = 0.125 points.
        val modifier = 2.0.pow(parent.equipment.getTotalWorn(entity, Skills.PRAYER) / 30.0)
        prayerPoints -= (pointsPerSecond / modifier) / 20
        // Clamps to zero and switches off; only the call that runs out returns true.
        if (prayerPoints <= 0) {
            prayerPoints = 0.0
            active = false
            return true
        }
        return false
    }

    fun refill() {
        prayerPoints = maxPrayerPoints
    }

    // Serialization methods

    private fun <T> Collection<T>.toNBTList(transform: (T, CompoundNBT) -> Unit): ListNBT {
        val list = ListNBT()
        this.forEach {
            val tag = CompoundNBT()
            transform(it, tag)
            list.add(tag)
        }
        return list
    }

    private fun <T> ListNBT.toList(transform: (CompoundNBT) -> T): Collection<T> {
        // Entries that are not compounds are skipped, and toSet drops duplicates.
        return mapNotNull {
            if (it is CompoundNBT) {
                transform(it)
            } else {
                null
            }
        }.toSet()
    }

    /**
     * Each prayer is stored as a compound holding only its name.
     */
    fun writeToNBT(nbt: CompoundNBT) {
        nbt.func_218657_a(KEY_BOUND_PRAYERS,
            boundPrayers.toNBTList { prayer, tag -> tag.func_74778_a("name", prayer.name) })
        nbt.func_74780_a(KEY_PRAYER_POINTS, prayerPoints)
        nbt.func_74757_a(KEY_ACTIVE, active)
    }

    fun readFromNBT(nbt: CompoundNBT) {
        boundPrayers.clear()
        boundPrayers.addAll(nbt.func_150295_c(KEY_BOUND_PRAYERS, 10).toList { it.func_74779_i("name").let { n -> Prayers[n] } }.filterNotNull())
        prayerPoints = nbt.func_74769_h(KEY_PRAYER_POINTS)
        // Goes through the active setter after points are loaded, so a saved true with no points
        // loads as off.
        active = nbt.func_74767_n(KEY_ACTIVE)
    }

    companion object {
        private const val KEY_BOUND_PRAYERS = "boundPrayers"
        private const val KEY_PRAYER_POINTS = "prayerPoints"
        private const val KEY_ACTIVE = "active"
    }

}
