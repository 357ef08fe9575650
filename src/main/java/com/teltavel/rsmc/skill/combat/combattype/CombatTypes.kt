/*
 * Registers the three built-in combat types under unique names and offers lookup by name.
 */
package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.skill.Skills

object CombatTypes {

    /**
     * Declared before the types so that it is already initialized when their register calls run.
     */
    private val combatTypeByName = hashMapOf<String, CombatType>()

    val melee = CombatType("melee", Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE, Skills.WARDING, 0.4).register()
    val ranged = CombatType("ranged", Skills.RANGED, Skills.SIGHT, Skills.EVASION, Skills.DEFENCE, 0.4).register()
    val magic = CombatTypeMagic("magic", Skills.MAGIC, Skills.WILL, Skills.WARDING, Skills.EVASION, 0.4).register()

    /**
     * The order follows the hash map, not the order of registration.
     */
    fun getCombatTypes(): List<CombatType> = combatTypeByName.values.toList()

    fun getCombatType(name: String): CombatType? {
        return combatTypeByName[name]
    }

    /**
     * Rejects a second type with the same name by throwing IllegalArgumentException.
     */
    private fun CombatType.register(): CombatType {
        val name = this.name
        if(combatTypeByName.containsKey(name))
            throw IllegalArgumentException("$name is already in use")
        combatTypeByName[name] = this
        return this
    }

}
