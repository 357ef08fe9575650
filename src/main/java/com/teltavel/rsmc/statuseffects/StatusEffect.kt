/*
 * A named status effect whose behaviour comes entirely from its scripts. Each lifecycle hook
 * forwards to every script in list order, and removal calls cleanup on each one. Particles use the
 * weighted colours and are skipped when no colours are given.
 */
package com.teltavel.rsmc.statuseffects

import com.teltavel.rsmc.particle.doRSMCParticles
import com.teltavel.rsmc.plugins.PluginObject
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.StatusEffectScript
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.world.World

class StatusEffect(
    val name: String,
    private val colorsList: List<WeightedObject<Triple<Double, Double, Double>>>,
    private val scripts: List<StatusEffectScript>
) : PluginObject {
    fun doParticleEffect(world: World, x: Double, y: Double, z: Double) {
        if (colorsList.isEmpty()) return
        doRSMCParticles(colorsList, 8, world, x, y, z, RandomParticleOffset(world))
    }

    fun shouldEffectBeApplied(target: EntityWrapper, world: WorldWrapper): Boolean {
        // Returns false at the first script that refuses; an empty script list allows the effect.
        scripts.forEach { if (!it.shouldEffectByApplied(target, world)) return false }
        return true
    }

    fun onEffectApplied(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {
        scripts.forEach { it.onEffectApplied(target, effect, world) }
    }

    fun tick(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {
        scripts.forEach { it.tick(target, effect, world) }
    }


    fun onEffectExpired(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {
        scripts.forEach { it.onEffectExpired(target, effect, world) }
    }

    override fun onRemoved() {
        scripts.forEach { it.cleanup() }
    }
}
