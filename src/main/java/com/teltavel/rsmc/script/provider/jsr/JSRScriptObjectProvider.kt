/*
 * Stores script text by name. On each get it creates a fresh engine, binds console and a mutable
 * copy of the properties, evaluates the source, and wraps the engine for function calls.
 */
package com.teltavel.rsmc.script.provider.jsr

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.script.provider.ObjectProvider
import com.teltavel.rsmc.scripting.ScriptConsole
import javax.script.ScriptContext
import javax.script.ScriptEngineManager
import javax.script.ScriptException

class JSRScriptObjectProvider(
    private val engineName: String,
    private val target: String
) : ObjectProvider<InvocableScript> {
    private val scriptCodes = HashMap<String, String>()

    override fun addSource(name: String, contents: String) {
        // A repeated name replaces the stored text, unlike the Java provider.
        scriptCodes[name] = contents
    }

    override fun removeSource(name: String) {
        scriptCodes.remove(name)
    }

    override fun matches(type: String?): Boolean {
        return type == target
    }

    @Throws(ScriptException::class)
    override fun get(name: String, properties: List<Pair<String, Any?>>): InvocableScript? {
        // Returns null if no engine has this name or no source is stored. Evaluation errors
        // propagate as ScriptException.
        val engine = manager.getEngineByName(engineName) ?: return null
        val source = scriptCodes[name] ?: return null
        engine.getBindings(ScriptContext.ENGINE_SCOPE)["console"] = console
        engine.getBindings(ScriptContext.ENGINE_SCOPE)["properties"] =
            properties.toMap().toMutableMap()
        engine.eval(source)
        return JSRInvocableScript(engine)
    }

    companion object {
        private val manager = ScriptEngineManager()
        private val console = ScriptConsole(LOGGER)
    }
}
