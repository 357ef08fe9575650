/*
 * Wraps an evaluated engine so its named functions can be called. invoke returns null when the
 * name is absent from the engine-scope bindings or when the call throws.
 */
package com.teltavel.rsmc.script.provider.jsr

import com.teltavel.rsmc.script.provider.InvocableScript
import javax.script.Bindings
import javax.script.Invocable
import javax.script.ScriptContext
import javax.script.ScriptEngine

class JSRInvocableScript(script: ScriptEngine) : InvocableScript {
    /**
     * This cast throws if the engine does not implement Invocable.
     */
    private val invocable: Invocable = script as Invocable
    private val bindings: Bindings = script.getBindings(ScriptContext.ENGINE_SCOPE)

    override fun cleanup() {}

    override fun invoke(name: String, vararg args: Any?): Any? {
        if (!bindings.containsKey(name)) return null
        return try {
            invocable.invokeFunction(name, *args)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
