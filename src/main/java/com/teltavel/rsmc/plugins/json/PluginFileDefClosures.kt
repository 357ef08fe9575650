package com.teltavel.rsmc.plugins.json

object PluginFileDefLoadClosure : (PluginDef) -> Unit {
    override fun invoke(def: PluginDef) = def.addItem()
}

object PluginFileDefRemoveClosure : (PluginDef) -> Unit {
    override fun invoke(def: PluginDef) = def.removeItem()
}
