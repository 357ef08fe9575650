/*
 * Defines the common shape of a prayer: its name builds translation keys and an icon path, and it
 * carries skill requirements, a fixed drain rate and an overhead flag. Every hook defaults to
 * doing nothing or returning a zero boost, so subclasses override only the effects they change.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.entity.LivingEntity
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.living.LivingHurtEvent

open class PrayerBase(val name: String, val requirements: SkillRequirements, private val drain: Double, val overhead: Boolean = false) {

    /**
     * For example, the name "protect_melee" gives the key "prayer.protect_melee.name" and the icon
     * "textures/gui/prayer/protect_melee.png" in the rsmc namespace.
     */
    val displayName = TranslationTextComponent("prayer.${name}.name")
    val prayerIcon = ResourceLocation("rsmc", "textures/gui/prayer/${name}.png")

    // Lines of the translated description are separated by underscores
    val description: List<String>
        get() {
            // The getter runs again on each read, so the translation is looked up every time.
            return TranslationTextComponent("prayer.${name}.desc").formattedText.split(Regex("_"))
        }

    /**
     * Returns the constructor's drain for any user; subclasses may override it to vary the drain
     * per entity.
     */
    open fun getDrain(user: LivingEntity): Double {
        return drain
    }

    open fun onEntityDeath(event : LivingDeathEvent, victim : LivingEntity, attacker : LivingEntity, type : CombatType?) { }

    /**
     * A default of 0.0 means the prayer gives no boost for any combat type.
     */
    open fun getAccuracyBoost(entity: LivingEntity, type: CombatType): Double = 0.0
    open fun getDefensiveBoost(entity: LivingEntity, type: CombatType): Double = 0.0
    open fun getPowerBoost(entity: LivingEntity, type: CombatType): Double = 0.0

    open fun damageReceived(event : LivingHurtEvent, victim : LivingEntity, attacker : LivingEntity, type: CombatType) { }

    open fun onHealthRegen(user: LivingEntity) { }
}
