/*
 * Particle meta-factories that take the animated sprite and return the factory that makes the
 * particles: one reuses the vanilla mob spell factory, and one hands out the splat particle's own
 * factory.
 */
package com.teltavel.rsmc.library.particle

import com.teltavel.rsmc.particle.ParticleSplat
import com.teltavel.rsmc.particle.ParticleSplatData
import net.minecraft.client.particle.IAnimatedSprite
import net.minecraft.client.particle.IParticleFactory
import net.minecraft.client.particle.ParticleManager
import net.minecraft.client.particle.SpellParticle
import net.minecraft.particles.BasicParticleType

/** Spell particles coloured by the r, g, b given as their speed. */
internal object SpellParticleFactory : ParticleManager.IParticleMetaFactory<BasicParticleType> {
    /**
     * The mob spell factory sets the particle's colour from the three velocity arguments.
     */
    override fun create(sprite: IAnimatedSprite): IParticleFactory<BasicParticleType> = SpellParticle.MobFactory(sprite)
}

internal object SplatParticleFactory : ParticleManager.IParticleMetaFactory<ParticleSplatData> {
    /**
     * The sprite is not passed on, so every call returns the same ParticleSplat.Factory object.
     */
    override fun create(sprite: IAnimatedSprite): IParticleFactory<ParticleSplatData> = ParticleSplat.Factory
}
