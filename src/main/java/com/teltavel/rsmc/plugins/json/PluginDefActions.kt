/*
 * Function objects that add or remove a definition's item.
 */
package com.teltavel.rsmc.plugins.json

object AddDef : (PluginDef) -> Unit {
    override fun invoke(def: PluginDef) = def.addItem()
}

object RemoveDef : (PluginDef) -> Unit {
    override fun invoke(def: PluginDef) = def.removeItem()
}
