package com.teltavel.rsmc.util

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.apache.commons.io.FileUtils
import org.apache.logging.log4j.Logger
import java.io.File
import java.io.IOException
import java.net.URI

/**
 * Downloads the files listed in a JSON manifest into ./rsmc.
 * The manifest maps each target path under ./rsmc to the address of its file; relative addresses are taken from the manifest's.
 * The system property `rsmc.downloads` points it at another manifest address.
 */
class FileDownloader(private val logger: Logger, url: String) {
    /**
     * When the system property is set, it overrides the manifest address passed in.
     */
    private val url: String = System.getProperty("rsmc.downloads", url)

    fun downloadFiles() {
        try {
            val manifestUri = URI(url)
            val manifest = manifestUri.toURL().openStream().reader().use { JsonParser.parseReader(it) as JsonObject }
            for ((path, source) in manifest.entrySet()) {
                val target = File(ROOT, path)
                try {
                    // Rejects paths such as ../x whose canonical form leaves ./rsmc. A bad entry
                    // is only skipped, and the rest still download.
                    if (!target.canonicalFile.startsWith(ROOT.canonicalFile)) throw IOException("$path is outside $ROOT")
                    // resolve keeps absolute sources as they are and takes relative ones from the
                    // manifest's address. Both timeouts are in milliseconds.
                    FileUtils.copyURLToFile(manifestUri.resolve(source.asString).toURL(), target, TIMEOUT, TIMEOUT)
                    logger.info("Downloaded $path")
                } catch (e: IOException) {
                    logger.warn("Could not download $path: $e")
                }
            }
        } catch (e: Exception) {
            // also a manifest that does not parse, or JSON that is not an object
            logger.warn("Could not download files from $url: $e")
        }
    }

    companion object {
        private val ROOT = File("./rsmc")
        /**
         * 10 seconds, used for both connecting and reading.
         */
        private const val TIMEOUT = 10_000
    }
}
