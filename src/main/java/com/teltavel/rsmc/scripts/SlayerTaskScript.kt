package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.scripting.EntityWrapper

/**
 * Unlike ShopScript, every entity is accepted until isValid is overridden.
 */
open class SlayerTaskScript {
    open fun cleanup() {}

    /**
     * Returns true if the given entity can be taken as a task.
     */
    open fun isValid(entity: EntityWrapper): Boolean { return true }
}
