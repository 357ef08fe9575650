/*
 * Biome filter that passes only the biomes listed in the given array.
 */
package com.teltavel.rsmc.recipe.fishing

import net.minecraft.world.biome.Biome

class InBiomes(private val biomes: Array<Biome>) : (Biome) -> Boolean {
    override fun invoke(biome: Biome) = biome in biomes
}
