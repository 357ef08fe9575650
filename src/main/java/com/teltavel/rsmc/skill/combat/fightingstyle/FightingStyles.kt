/*
 * Keeps a registry of fighting styles keyed by name. Each style is built and registered while the
 * object initializes, and a repeated name throws and aborts that initialization. Lookups by name
 * fall back to the controlled style.
 */
package com.teltavel.rsmc.skill.combat.fightingstyle

import java.util.TreeMap

object FightingStyles {
    /**
     * Must be declared above the styles, since every register call below runs during
     * initialization and writes into this map.
     */
    private val fightingStylesByName = TreeMap<String, FightingStyle>()

    val accurate = register(
        FightingTargeted(
            "accurate",
            4.0, -2.0, -2.0,
            AccurateTarget, AccurateExperience(), AccurateConstitution(),
        ),
    )

    val aggressive = register(
        FightingTargeted(
            "aggressive",
            -2.0, 4.0, -2.0,
            AggressiveTarget, AggressiveExperience(), AggressiveConstitution(),
        ),
    )

    val defensive = register(
        FightingTargeted(
            "defensive",
            -2.0, -2.0, 4.0,
            DefensiveTarget, DefensiveExperience(), DefensiveConstitution(),
        ),
    )


    val controlled =  register(
        FightingControlled(
            "controlled",
            0.0, 0.0, 0.0, 1.0,
            ControlledExperience(), ControlledConstitution(),
        ),
    )

    val rapid =  register(
        FightingControlled(
            "rapid",
            -2.0, -2.0, -2.0, 0.75,
            RapidExperience(), RapidConstitution(),
        ),
    )

    private fun register(style: FightingStyle): FightingStyle {
        val name = style.name
        if (fightingStylesByName.containsKey(name)) {
            throw IllegalArgumentException(style.name + " is already a registered fighting style")
        }

        fightingStylesByName[style.name] = style
        return style
    }

    fun getFightingStyle(name: String): FightingStyle {
        // Any unknown name returns controlled rather than null.
        return fightingStylesByName[name] ?: controlled
    }
    
    /**
     * Builds a new list on each read, ordered by the TreeMap's name order: accurate, aggressive,
     * controlled, defensive, rapid.
     */
    val fightingStyles get() = fightingStylesByName.values.toList()
}
