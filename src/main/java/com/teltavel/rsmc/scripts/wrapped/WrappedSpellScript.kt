/*
 * Adapts an InvocableScript to SpellScript. Each hook invokes the script function of the same name
 * with its parameters as named map arguments. Hooks that return a value convert the script's
 * result through getPolyBoolean or getPolyFloat and fall back to a fixed default when that gives
 * null. Hooks that return Unit ignore whatever the script returns.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.SpellScript
import com.teltavel.rsmc.scripts.getPolyBoolean
import com.teltavel.rsmc.scripts.getPolyFloat

class WrappedSpellScript(private val scriptObject: InvocableScript): SpellScript() {
    override fun cleanup() {
        scriptObject.cleanup()
    }

    /**
     * A null conversion falls back to true, so a script with no usable answer lets the spell be
     * cast. onSpellCast, onImpactBlock and onImpactEntity share this true default.
     */
    override fun shouldSpellBeCast(caster: EntityWrapper, world: WorldWrapper) =
        getPolyBoolean(scriptObject.invoke("shouldSpellBeCast", mapOf("caster" to caster, "world" to world).args)) ?: true

    override fun onSpellCast(caster: EntityWrapper, world: WorldWrapper) =
        getPolyBoolean(scriptObject.invoke("onSpellCast", mapOf("caster" to caster, "world" to world).args)) ?: true

    /**
     * Any value the script returns here is discarded.
     */
    override fun onProjectileUpdate(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper) {
        scriptObject.invoke("onProjectileUpdate", mapOf("caster" to caster, "spell" to spell, "world" to world).args)
    }

    override fun onSpellExpired(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper) {
        scriptObject.invoke("onSpellExpired", mapOf("caster" to caster, "spell" to spell, "world" to world).args)
    }

    override fun onImpactBlock(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper, x: Int, y: Int, z: Int) =
        getPolyBoolean(scriptObject.invoke("onImpactBlock", mapOf("caster" to caster, "spell" to spell, "world" to world, "x" to x, "y" to y, "z" to z).args)) ?: true

    /**
     * Falls back to 0f when getPolyFloat gives null, rather than to a boolean-style default like
     * the other hooks.
     */
    override fun onCombatEntity(caster: EntityWrapper, spell: EntityWrapper, target: EntityWrapper, world: WorldWrapper) =
        getPolyFloat(scriptObject.invoke("onCombatEntity", mapOf("caster" to caster, "spell" to spell, "target" to target, "world" to world).args)) ?: 0f

    override fun onCombatEntityPost(caster: EntityWrapper, spell: EntityWrapper, target: EntityWrapper, world: WorldWrapper, amount: Float) {
        // amount is passed as a Float named argument next to the same four objects that
        // onCombatEntity sends.
        scriptObject.invoke("onCombatEntityPost", mapOf("caster" to caster, "spell" to spell, "target" to target, "world" to world, "amount" to amount).args)
    }

    override fun onImpactEntity(caster: EntityWrapper, spell: EntityWrapper, target: EntityWrapper, world: WorldWrapper) =
        getPolyBoolean(scriptObject.invoke("onImpactEntity", mapOf("caster" to caster, "spell" to spell, "target" to target, "world" to world).args)) ?: true
}
