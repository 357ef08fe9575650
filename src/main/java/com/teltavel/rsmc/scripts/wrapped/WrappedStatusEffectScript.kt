/*
 * Adapts an InvocableScript to StatusEffectScript. Each hook calls the script function named after
 * it, passing target and world and, once the effect exists, the effect instance. Only the
 * applicability check reads the script's result, and the applied, tick and expired hooks discard
 * it.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.StatusEffectScript
import com.teltavel.rsmc.scripts.getPolyBoolean
import com.teltavel.rsmc.statuseffects.StatusEffectInstance

class WrappedStatusEffectScript(private val scriptObject: InvocableScript): StatusEffectScript() {
    override fun cleanup() {
        scriptObject.cleanup()
    }

    /**
     * The string shouldEffectByApplied is the function name looked up in the script, so the script
     * must define it with exactly that spelling. A null from getPolyBoolean allows the effect.
     */
    override fun shouldEffectByApplied(target: EntityWrapper, world: WorldWrapper) =
        getPolyBoolean(scriptObject.invoke("shouldEffectByApplied", mapOf("target" to target, "world" to world).args)) ?: true

    override fun onEffectApplied(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {
        scriptObject.invoke("onEffectApplied", mapOf("target" to target, "effect" to effect, "world" to world).args)
    }

    override fun tick(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {
        scriptObject.invoke("tick", mapOf("target" to target, "effect" to effect, "world" to world).args)
    }

    override fun onEffectExpired(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {
        scriptObject.invoke("onEffectExpired", mapOf("target" to target, "effect" to effect, "world" to world).args)
    }
}
