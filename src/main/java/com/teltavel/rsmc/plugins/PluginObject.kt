package com.teltavel.rsmc.plugins

/** Content a plugin puts into a [PluginDataManager]. */
interface PluginObject {
    fun onAdded() {}

    fun onRemoved() {}
}
