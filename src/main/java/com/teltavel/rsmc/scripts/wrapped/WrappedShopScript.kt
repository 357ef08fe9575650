/*
 * Adapts an InvocableScript to ShopScript by passing cleanup on and asking the script's
 * isItemValid function whether an item is accepted.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.scripts.ShopScript
import com.teltavel.rsmc.scripts.getPolyBoolean

class WrappedShopScript(private val script: InvocableScript): ShopScript() {
    override fun cleanup() {
        script.cleanup()
    }

    /**
     * The item is rejected when getPolyBoolean gives null, because that falls back to false.
     */
    override fun isItemValid(item: ItemWrapper): Boolean
        = getPolyBoolean(script.invoke("isItemValid", mapOf("item" to item).args)) ?: false
}
