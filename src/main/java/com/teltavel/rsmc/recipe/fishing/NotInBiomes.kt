/*
 * Biome filter that passes every biome except those in the given array.
 */
package com.teltavel.rsmc.recipe.fishing

import net.minecraft.world.biome.Biome

class NotInBiomes(private val biomes: Array<Biome>) : (Biome) -> Boolean {
    override fun invoke(biome: Biome) = biome !in biomes
}
