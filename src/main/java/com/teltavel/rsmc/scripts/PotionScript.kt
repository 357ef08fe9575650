/*
 * Base class for potion scripts, whose subclasses override hooks run when an effect is consumed,
 * used at given x, y, z coordinates, or described. Every default returns null, and cleanup does
 * nothing.
 */
package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.wrapped.BooleanMessageResult

open class PotionScript {
    open fun cleanup() {}

    open fun onConsume(instance: PotionEffectInstance, consumer: EntityWrapper, world: WorldWrapper): BooleanMessageResult? { return null }
    open fun onUse(instance: PotionEffectInstance, consumer: EntityWrapper, world: WorldWrapper, x: Int, y: Int, z: Int): BooleanMessageResult? { return null }

    /**
     * Returns the description for the given effect
     */
    open fun getDescription(instance: PotionEffectInstance, consumer: EntityWrapper): String? { return null }
}
