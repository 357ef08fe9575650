package com.teltavel.rsmc.plugins.json.common

/** A script attached to a definition: its entry [name] in the plugin, "js" (default) or "java", and its properties. */
class ScriptDef(val name: String, val type: String?, val properties: Map<String, Any>?) {
    val propertyList: List<Pair<String, Any>> get() = properties?.toList() ?: emptyList()
}
