/*
 * Registers plant health states by name as each property initializes; looking up an unknown name
 * falls back to healthy.
 */
package com.teltavel.rsmc.skill.farming.health

object PlantHealths
{
    // The map is declared before the states so that it already exists when simpleHealth runs
    // during their initialization.
    private val healths = hashMapOf<String, PlantHealth>()

    val healthy = simpleHealth("healthy")
    val diseased = simpleHealth("diseased")
    val dead = simpleHealth("dead")
    val conditions = simpleHealth("conditions")

    operator fun get(name: String): PlantHealth
    {
        return healths.getOrDefault(name, healthy)
    }

    private fun simpleHealth( name: String ): PlantHealth
    {
        if ( healths.containsKey(name) )
            throw IllegalArgumentException("$name is already a registered PlantHealth")

        val health = SimplePlantHealth(name, "info.plant.owner_$name", "info.plant.subscriber_$name")
        healths[name] = health
        return health
    }
}
