/*
 * Stores named sources for one source type and builds objects from them by name on request.
 */
package com.teltavel.rsmc.script.provider

import javax.script.ScriptException

interface ObjectProvider<T> {
    fun addSource(name: String, contents: String)

    fun removeSource(name: String)

    fun matches(type: String?): Boolean

    @Throws(ScriptException::class)
    fun get(name: String, properties: List<Pair<String, Any?>>): T?
}
