package com.teltavel.rsmc.plugins

import java.io.File
import java.io.FileFilter

/** Accepts the plugin zips of the plugins folder. */
object PluginZipFilter : FileFilter {
    /**
     * Directories are refused even if they are named .zip. The extension check ignores case, so
     * .ZIP also counts.
     */
    override fun accept(file: File) = file.isFile && file.extension.equals("zip", true)
}
