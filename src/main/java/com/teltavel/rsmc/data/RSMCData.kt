/*
 * Holds one entity's game state and converts it to and from a CompoundNBT under the fixed keys
 * below. Each sub-component is written into its own child compound by the generic helper and read
 * back from the same key, while simple values are stored directly. Death handling is split into
 * two steps: markDead leaves a pending flag, and refillStats later consumes it once. That flag is
 * saved too, so a pending refill survives a save and reload.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.container.inventory.InventoryBank
import com.teltavel.rsmc.skill.SkillSet
import net.minecraft.entity.LivingEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.math.Vec3d
import kotlin.math.min

/**
 * writeToNBT and readFromNBT share these keys, so renaming one makes older saved data read back as
 * defaults.
 */
internal const val KEY_SKILLS = "skills"
internal const val KEY_BANK = "bank"
internal const val KEY_EQUIPMENT = "equipment"
internal const val KEY_SLAYER = "slayer"
internal const val KEY_PRAYER = "prayer"
internal const val KEY_BOUND_SPELL = "boundSpell"
internal const val KEY_GOLD_PIECES = "goldPieces"
internal const val KEY_PVP_FLAG = "pvpFlag"
internal const val KEY_STAMINA = "stamina"
internal const val KEY_REFILL_STATS = "refillStats"
internal const val KEY_HOME_PORTAL = "homePortalPosition"

class RSMCData(
    val skills: SkillSet = SkillSet()
) {
    /**
     * These constructors receive this instance while it is still being built, so the properties
     * declared below are not yet initialized when they run.
     */
    val bank = InventoryBank(this)
    val equipment = Equipment(this)
    val prayer = PrayerManager(this)
    val slayer = SlayerManager()
    var boundSpell = ""
    var goldPieces = 50
    var pvpFlag = false
        set(value) {
            field = value
        }
    /**
     * The setter only clamps from above: 150.0 becomes 100.0, but negative values are kept as they
     * are.
     */
    var staminaPoints = MAX_STAMINA
        set(value) {
            field = min(MAX_STAMINA, value)

        }
    /**
     * markDead sets this and refillStats clears it, so several deaths before a refill still give
     * one refill.
     */
    private var refillStats = false
    var homePortalPosition = Vec3d(0.0, 0.0, 0.0)
    fun markDead() {
        refillStats = true
    }

    /**
     * Does nothing unless markDead has run since the last refill, so calling it repeatedly
     * restores health and stamina only once.
     */
    fun refillStats(entity: LivingEntity) {
        if (!refillStats)return
        entity.health = entity.maxHealth
        staminaPoints = MAX_STAMINA
        refillStats = false
    }

    fun writeToNBT(nbt: CompoundNBT) {
        writeToNBT(nbt, skills, KEY_SKILLS, SkillSet::writeToNBT)
        writeToNBT(nbt, bank, KEY_BANK, InventoryBank::writeToNBT)
        writeToNBT(nbt, equipment, KEY_EQUIPMENT, Equipment::writeToNBT)
        writeToNBT(nbt, slayer, KEY_SLAYER, SlayerManager::writeToNBT)
        writeToNBT(nbt, prayer, KEY_PRAYER, PrayerManager::writeToNBT)

        nbt.putString(KEY_BOUND_SPELL, boundSpell)
        nbt.putInt(KEY_GOLD_PIECES, goldPieces)
        nbt.putBoolean(KEY_PVP_FLAG, pvpFlag)
        nbt.putDouble(KEY_STAMINA, staminaPoints)
        nbt.putBoolean(KEY_REFILL_STATS, refillStats)
        // The home portal is saved as a nested compound with x, y and z doubles.
        val homePortalTag = CompoundNBT()
        homePortalTag.putDouble("x", homePortalPosition.x)
        homePortalTag.putDouble("y", homePortalPosition.y)
        homePortalTag.putDouble("z", homePortalPosition.z)
        nbt.put(KEY_HOME_PORTAL, homePortalTag)

    }

    fun readFromNBT(nbt: CompoundNBT) {
        skills.readFromNBT(nbt.getCompound(KEY_SKILLS))
        bank.readFromNBT(nbt.getCompound(KEY_BANK))
        equipment.readFromNBT(nbt.getCompound(KEY_EQUIPMENT))
        slayer.readFromNBT(nbt.getCompound(KEY_SLAYER))
        prayer.readFromNBT(nbt.getCompound(KEY_PRAYER))

        boundSpell = nbt.getString(KEY_BOUND_SPELL)
        // A missing key yields 50, the same as a fresh instance, rather than getInt's 0.
        goldPieces = if (!nbt.contains(KEY_GOLD_PIECES)) 50 else nbt.getInt(KEY_GOLD_PIECES)
        pvpFlag = nbt.getBoolean(KEY_PVP_FLAG)
        // The loaded value passes through the setter, so a stored 120.0 becomes 100.0.
        staminaPoints = if (!nbt.contains(KEY_STAMINA)) MAX_STAMINA else nbt.getDouble(KEY_STAMINA)
        refillStats = nbt.getBoolean(KEY_REFILL_STATS)
        // A missing tag gives an empty compound, so the position falls back to 0, 0, 0.
        val homePortalTag = nbt.getCompound(KEY_HOME_PORTAL)
        val x = homePortalTag.getDouble("x")
        val y = homePortalTag.getDouble("y")
        val z = homePortalTag.getDouble("z")
        homePortalPosition = Vec3d(x, y, z)
    }

    /**
     * Creates a fresh compound, lets the callback fill it, then stores it under the key.
     */
    private inline fun <T> writeToNBT(
        nbt: CompoundNBT,
        t: T,
        key: String,
        write: (T, CompoundNBT) -> Unit
    ) {
        CompoundNBT().let { tag ->
            write(t, tag)
            nbt.put(key, tag)
        }
    }

    companion object {
        /**
         * Both the upper clamp and the refill target for staminaPoints.
         */
        const val MAX_STAMINA = 100.0
    }
}
