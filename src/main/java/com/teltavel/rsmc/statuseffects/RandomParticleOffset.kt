package com.teltavel.rsmc.statuseffects

import net.minecraft.world.World

/** A random particle offset in -0.5..0.5. */
class RandomParticleOffset(private val world: World) : () -> Double {
    /**
     * nextDouble is in [0, 1), so the offset always falls in [-0.5, 0.5).
     */
    override fun invoke(): Double = world.rand.nextDouble() - 0.5
}
