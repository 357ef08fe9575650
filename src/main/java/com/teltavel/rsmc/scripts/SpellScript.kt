package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper

/**
 * Unless overridden, the boolean hooks return true, onCombatEntity returns 0.0f and the other
 * hooks, cleanup included, do nothing. A script therefore only overrides the hooks it needs; the
 * rest keep these defaults.
 */
open class SpellScript {
    open fun cleanup() {}

    //////////////////////////////////////
    // Custom Hooks.

    /**
     * Returns true if the spell should be cast
     */
    open fun shouldSpellBeCast(caster: EntityWrapper, world: WorldWrapper): Boolean { return true }

    /**
     * Event when the spell is cast
     */
    open fun onSpellCast(caster: EntityWrapper, world: WorldWrapper): Boolean { return true }

    /**
     * Event when the spell projectile updates
     */
    open fun onProjectileUpdate(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper) {}

    /**
     * Event called when the spell has expired
     */
    open fun onSpellExpired(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper) {}

    /**
     * Event when the spell impacts the block
     */
    open fun onImpactBlock(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper, x: Int, y: Int, z: Int): Boolean { return true }

    /**
     * Allows the combat of a direct entity
     */
    open fun onCombatEntity(caster: EntityWrapper, spell: EntityWrapper, target: EntityWrapper, world: WorldWrapper): Float { return 0.0f }

    /**
     * Allows damage of a direct entity
     */
    open fun onCombatEntityPost(caster: EntityWrapper, spell: EntityWrapper, target: EntityWrapper, world: WorldWrapper, amount: Float) {}

    /**
     * Event when the spell impacts the entity
     */
    open fun onImpactEntity(caster: EntityWrapper, spell: EntityWrapper, target: EntityWrapper, world: WorldWrapper): Boolean { return true }
}
