/*
 * Declares the "spell" and "splat" particle types through the inherited pre helper and sends
 * registry registration to the inherited onRegister. On the client, the factory-register event
 * binds each of the same two values to its factory object. That binding happens through the
 * particle manager reached from Minecraft.
 */
package com.teltavel.rsmc.library.particle

import com.teltavel.rsmc.library.Library
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.particle.ParticleSplatData
import net.minecraft.client.Minecraft
import net.minecraft.particles.BasicParticleType
import net.minecraft.particles.ParticleType
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object ParticleLibrary: Library<ParticleType<*>>() {
    val spell = pre (BasicParticleType(true), "spell")
    /**
     * Unlike spell, which is a BasicParticleType, splat's type carries extra data read by
     * ParticleSplatData.Deserializer.
     */
    val splat = pre(ParticleType(false, ParticleSplatData.Deserializer), "splat")

    @SubscribeEvent
    fun onRegisterParticles(event: RegistryEvent.Register<ParticleType<*>>) = onRegister(event)

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    fun onFactoryRegister(event: ParticleFactoryRegisterEvent) {
        Minecraft.func_71410_x().field_71452_i.func_215234_a(spell, SpellParticleFactory)
        Minecraft.func_71410_x().field_71452_i.func_215234_a(splat, SplatParticleFactory)
    }
}
