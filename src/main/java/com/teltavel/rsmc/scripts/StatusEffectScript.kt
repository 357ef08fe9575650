package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.statuseffects.StatusEffectInstance

/**
 * Unless overridden, every hook but shouldEffectByApplied does nothing. tick runs on each active
 * tick, so work placed there repeats often.
 */
open class StatusEffectScript {
    open fun cleanup() {}

    /**
     * Returns true if the effect should get applied
     */
    open fun shouldEffectByApplied(target: EntityWrapper, world: WorldWrapper): Boolean {
        // The effect is applied unless a script overrides this.
        return true
    }

    /**
     * Event called when the effect has been applied
     */
    open fun onEffectApplied(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {}

    /**
     * Called every tick the effect is active
     */
    open fun tick(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {}

    /**
     * Called when the status effect has expired
     */
    open fun onEffectExpired(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {}
}
