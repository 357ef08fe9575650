package com.teltavel.rsmc.magic.potion

import com.teltavel.rsmc.plugins.PluginObject
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.PotionScript
import com.teltavel.rsmc.scripts.wrapped.BooleanMessageResult

/** A plugin-defined potion effect, acting through its scripts when a potion with it is drunk or used. */
class PotionEffect(val name: String, val color: Int, private val scripts: List<PotionScript>) : PluginObject {

    /** The first script result, or null when no script decides. */
    fun onConsume(instance: PotionEffectInstance, consumer: EntityWrapper, world: WorldWrapper): BooleanMessageResult? =
        scripts.firstNotNullOfOrNull { it.onConsume(instance, consumer, world) }

    fun onUse(instance: PotionEffectInstance, consumer: EntityWrapper, world: WorldWrapper, x: Int, y: Int, z: Int): BooleanMessageResult? =
        scripts.firstNotNullOfOrNull { it.onUse(instance, consumer, world, x, y, z) }

    fun getDescription(instance: PotionEffectInstance, consumer: EntityWrapper): String? =
        scripts.firstNotNullOfOrNull { it.getDescription(instance, consumer) }

    override fun onRemoved() = scripts.forEach { it.cleanup() }
}
