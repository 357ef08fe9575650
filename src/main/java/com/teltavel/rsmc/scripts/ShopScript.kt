package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.scripting.ItemWrapper

/**
 * By default no item can be sold until isItemValid is overridden.
 */
open class ShopScript {
    open fun cleanup() {}

    /**
     * Returns true if the given item can be "sold" at the given shop
     */
    open fun isItemValid(item: ItemWrapper): Boolean { return false }
}
