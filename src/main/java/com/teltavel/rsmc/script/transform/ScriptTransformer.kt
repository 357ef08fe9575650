/*
 * Looks up an InvocableScript by name and properties from the provider and maps it through the
 * consumer. Any exception from the provider is printed and turned into null.
 */
package com.teltavel.rsmc.script.transform

import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.script.provider.ObjectProvider

import kotlin.Pair

class ScriptTransformer<T>(private val provider: ObjectProvider<InvocableScript>, private val consumer: (InvocableScript) -> T) : ObjectTransformer<T> {
    override fun get(name: String, properties: List<Pair<String, Any>>): T? {
        val script = runCatching { provider.get(name, properties) }.getOrElse {
            it.printStackTrace()
            null
        }
        // The consumer runs only when a script was found, so a missing script returns null.
        return script?.run(consumer)
    }
}
