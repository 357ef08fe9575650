package com.teltavel.rsmc.plugins.json

/** A definition in a plugin JSON file, putting its object into (or taking it out of) its registry. */
interface PluginDef {
    fun addItem()

    fun removeItem()
}
