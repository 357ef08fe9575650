/*
 * Sends each plugin entry to the first provider whose matches accepts the entry's type, then adds
 * or removes that entry's source there. Entries whose type no provider accepts are ignored.
 */
package com.teltavel.rsmc.script.provider

import com.teltavel.rsmc.plugins.PluginEntry
import com.teltavel.rsmc.script.provider.java.JavaObjectProvider
import com.teltavel.rsmc.script.provider.jsr.JSRScriptObjectProvider

object ObjectProviders {
    val jsObjectProvider = JSRScriptObjectProvider("nashorn", "js")

    /**
     * Order matters, because find returns the first provider that matches.
     */
    private val providers: List<ObjectProvider<*>> = listOf(
        JavaObjectProvider,
        jsObjectProvider,
    )

    private fun findProvider(target: String?): ObjectProvider<*>? {
        return providers.find { it.matches(target) }
    }

    fun addSource(source: PluginEntry) {
        findProvider(source.type)?.addSource(source.name, source.content)
    }

    fun removeSource(source: PluginEntry) {
        findProvider(source.type)?.removeSource(source.name)
    }
}
