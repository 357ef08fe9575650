/*
 * Runs plugin startup steps in a fixed order, ending with item values.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.util.FileDownloader

object RSMCPluginManager {
    private val downloader = FileDownloader(LOGGER, "https://rsmc-files.example/downloads.json?raw=1")

    fun load() {
        downloader.downloadFiles()

        // Zips built here must exist before the loader reads the plugins folder.
        RSMCPluginPackager.load()
        RSMCPluginLoader.load()
        ItemValues.load()
    }
}
