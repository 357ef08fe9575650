package com.teltavel.rsmc.script.transform

import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.script.provider.ObjectProviders

/** Makes a script object from a [ScriptDef]: a compiled Java class for "java", otherwise JavaScript wrapped by [consumer]. */
class ScriptDelegator<T>(consumer: (InvocableScript) -> T) {
    private val java = ClassTransformer<T>()
    private val js = ScriptTransformer(ObjectProviders.jsObjectProvider, consumer)

    fun get(def: ScriptDef): T? = (if (def.type == "java") java else js).get(def.name, def.propertyList)

    fun getAll(defs: Array<ScriptDef>?): List<T> = defs?.mapNotNull(::get) ?: emptyList()
}
