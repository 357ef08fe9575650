package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.packets.RSMCPluginMessage
import java.io.File

object RSMCPluginLoader {

    private val sourcePlugins = ArrayList<RSMCPlugin>()
    val updatePacket get() = RSMCPluginMessage(sourcePlugins)

    fun load() {
        File("./rsmc", "plugins").listFiles(RSMCPluginLoaderLoadFilesClosure)?.let {
            load(it.map(RSMCPlugin::fromFile))
        }
    }

    fun load(plugins: Collection<RSMCPlugin>) {
        clearContent()

        plugins.sorted().forEach { plugin ->
            plugin.load()
        }

        sourcePlugins.addAll(plugins)
    }

    private fun clearContent() {
        sourcePlugins.forEach { it.remove() }
        sourcePlugins.clear()
    }
}
