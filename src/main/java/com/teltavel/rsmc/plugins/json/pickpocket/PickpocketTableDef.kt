/*
 * Registers a named list of weighted drops in PickpocketTables, which a PickpocketDef can name
 * instead of listing its items inline.
 */
package com.teltavel.rsmc.plugins.json.pickpocket

import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.DropDef
import com.teltavel.rsmc.plugins.json.common.toDrops
import com.teltavel.rsmc.skill.thieving.PickpocketTable
import com.teltavel.rsmc.skill.thieving.PickpocketTables

/** A named pickpocket loot list. */
class PickpocketTableDef(val name: String, val items: Array<DropDef>?) : PluginDef {
    override fun addItem() {
        // A null items array registers an empty table.
        PickpocketTables.addItem(name, PickpocketTable(items.toDrops()))
    }

    override fun removeItem() {
        PickpocketTables.removeItem(name)
    }
}
