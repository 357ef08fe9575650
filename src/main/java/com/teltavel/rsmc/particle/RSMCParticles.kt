package com.teltavel.rsmc.particle

import com.teltavel.rsmc.library.particle.ParticleLibrary
import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects
import net.minecraft.world.World

/** Spawns [count] spell particles around [x], [y], [z] (each axis moved by [offset]), coloured by a weighted pick of [colors] (r, g, b in 0..1). */
fun doRSMCParticles(
    colors: List<WeightedObject<Triple<Double, Double, Double>>>,
    count: Int,
    world: World,
    x: Double, y: Double, z: Double,
    offset: () -> Double
) {
    if (colors.isEmpty() || WeightedObjects.getTotalWeight(colors) <= 0f) return
    repeat(count) {
        val (r, g, b) = WeightedObjects.getRandomItem(world.rand, colors)?.theObject ?: return@repeat
        // the colour goes in as the particle's speed, which the spell particle factory reads as its colour
        world.addParticle(ParticleLibrary.spell, x + offset(), y + offset(), z + offset(), r, g, b)
    }
}
