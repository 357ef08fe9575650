/*
 * Registers or unregisters a named DropTable in DropTables, converting the JSON entries with
 * toDrops and choosing the drop behaviour from a string.
 */
package com.teltavel.rsmc.plugins.json.drop

import com.teltavel.rsmc.droptable.DropAllBehavior
import com.teltavel.rsmc.droptable.DropOneBehavior
import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.DropDef
import com.teltavel.rsmc.plugins.json.common.toDrops

/** A drop table: "all" drops every entry, "one" (default) picks one by weight. */
class DropTableDef(val name: String, val behavior: String?, val drops: Array<DropDef>?) : PluginDef {
    override fun addItem() {
        // Any behavior other than exactly "all", including null or "All", falls back to
        // DropOneBehavior.
        DropTables.addItem(name, DropTable(drops.toDrops(), if (behavior == "all") DropAllBehavior else DropOneBehavior))
    }

    override fun removeItem() {
        DropTables.removeItem(name)
    }
}
