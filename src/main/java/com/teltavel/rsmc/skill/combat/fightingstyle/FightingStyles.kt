package com.teltavel.rsmc.skill.combat.fightingstyle

import java.util.TreeMap

object FightingStyles {
    private val fightingStylesByName = TreeMap<String, FightingStyle>()

    val accurate = register(
        FightingTargeted(
            "accurate",
            4.0, -2.0, -2.0,
            FightingStylesAccurateClosure, FightingStylesAccurateClosure2(this), FightingStylesAccurateClosure3(this),
        ),
    )

    val aggressive = register(
        FightingTargeted(
            "aggressive",
            -2.0, 4.0, -2.0,
            FightingStylesAggressiveClosure, FightingStylesAggressiveClosure2(this), FightingStylesAggressiveClosure3(this),
        ),
    )

    val defensive = register(
        FightingTargeted(
            "defensive",
            -2.0, -2.0, 4.0,
            FightingStylesDefensiveClosure, FightingStylesDefensiveClosure2(this), FightingStylesDefensiveClosure3(this),
        ),
    )


    val controlled =  register(
        FightingControlled(
            "controlled",
            0.0, 0.0, 0.0, 1.0,
            FightingStylesControlledClosure(this), FightingStylesControlledClosure2(this),
        ),
    )

    val rapid =  register(
        FightingControlled(
            "rapid",
            -2.0, -2.0, -2.0, 0.75,
            FightingStylesRapidClosure(this), FightingStylesRapidClosure2(this),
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
        return fightingStylesByName[name] ?: controlled
    }
    
    val fightingStyles get() = fightingStylesByName.values.toList()
}
