package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.packets.RSMCPluginMessage
import java.io.File

object RSMCPluginLoader {

    private val sourcePlugins = ArrayList<RSMCPlugin>()
    val updatePacket get() = RSMCPluginMessage(sourcePlugins)

    fun load() {
        // listFiles gives null when the folder is missing or unreadable; then nothing is cleared
        // and the plugins already loaded stay in place.
        File("./rsmc", "plugins").listFiles(PluginZipFilter)?.let {
            load(it.map(RSMCPlugin::fromFile))
        }
    }

    fun load(plugins: Collection<RSMCPlugin>) {
        // Undo the previous load first, so a reload replaces content instead of stacking it.
        clearContent()

        loadOrder(plugins).forEach { plugin ->
            plugin.load()
        }

        sourcePlugins.addAll(plugins)
    }

    /** Each plugin after those that come before it (its dependencies, then plugins with info before those without); a cycle as listed. */
    private fun loadOrder(plugins: Collection<RSMCPlugin>): List<RSMCPlugin> {
        val pending = plugins.toMutableList()
        return List(pending.size) { (pending.firstOrNull { p -> pending.none { it < p } } ?: pending.first()).also { pending.remove(it) } }
    }

    private fun clearContent() {
        sourcePlugins.forEach { it.remove() }
        sourcePlugins.clear()
    }
}
