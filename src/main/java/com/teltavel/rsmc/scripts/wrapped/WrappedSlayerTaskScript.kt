/*
 * Adapts an InvocableScript to SlayerTaskScript by passing cleanup on and asking the script's
 * isValid function about each entity.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripts.SlayerTaskScript
import com.teltavel.rsmc.scripts.getPolyBoolean

class WrappedSlayerTaskScript(private val script: InvocableScript): SlayerTaskScript() {
    override fun cleanup()
        = script.cleanup()

    /**
     * Unlike the shop check, a null from getPolyBoolean counts as valid, because it falls back to
     * true.
     */
    override fun isValid(entity: EntityWrapper): Boolean =
        getPolyBoolean(script.invoke("isValid", mapOf("entity" to entity).args)) ?: true
}
