/*
 * Holds a plugin as named text entries. These are read from a ZIP file, or from a gzip byte form
 * that toByteArray writes and fromByteArray reads back. During construction the entry plugin.info
 * is parsed with Gson into pluginInfo, whose name and dependencies drive compareTo. load registers
 * script entries with ObjectProviders, then loads each JSON entry as a PluginFileDef; remove does
 * the same steps in the opposite order.
 */
package com.teltavel.rsmc.plugins

import com.google.gson.Gson
import com.teltavel.rsmc.plugins.json.PluginFileDef
import com.teltavel.rsmc.script.provider.ObjectProviders
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.util.Collections
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import kotlin.io.use
import org.apache.commons.io.IOUtils

data class RSMCPlugin(
    val name: String,
    private val entries: Collection<PluginEntry>
) : Comparable<RSMCPlugin> {

    /**
     * This is null when no entry is named exactly plugin.info. It is not a constructor property,
     * so data-class equality ignores it.
     */
    private val pluginInfo = getByName("plugin.info", PluginInfo::class.java)

    fun toByteArray(): ByteArray {
        val byteStream = ByteArrayOutputStream()
        // The layout is the name, the entry count, then each entry's file name and content, and
        // fromByteArray reads it in this same order. The stream is closed by use before the bytes
        // are taken, which completes the gzip output.
        DataOutputStream(GZIPOutputStream(byteStream)).use {
            it.writeUTF(name)
            it.writeInt(size)
            entries.forEach { entry ->
                it.writeUTF(entry.fileName)
                // as length and UTF-8 bytes: writeUTF takes at most 64 KB
                entry.content.toByteArray(Charsets.UTF_8).let { bytes -> it.writeInt(bytes.size); it.write(bytes) }
            }
        }
        return byteStream.toByteArray()
    }

    companion object {
        fun fromByteArray(bytes: ByteArray) = DataInputStream(GZIPInputStream(ByteArrayInputStream(bytes))).use {
            val name = it.readUTF()
            val size = it.readInt()
            val entries = mutableListOf<PluginEntry>()
            for(i in 0 until size) {
                val fileName = it.readUTF()
                val contents = ByteArray(it.readInt()).also(it::readFully).toString(Charsets.UTF_8)
                entries.add(PluginEntry(fileName, contents))

            }
            RSMCPlugin(name, entries)
        }

        fun fromFile(file: File): RSMCPlugin {
            val zip = ZipFile(file) // Opening the ZIP file
            // ZipFile.name is the archive's path as opened, so the plugin name keeps directories
            // and the extension.
            val name = zip.name
            val entries = zip.use { Collections.list(zip.entries()).filterNot {
                it.isDirectory
            }.map {
                PluginEntry(it.name, getContents(it, zip))
            } }

            return RSMCPlugin(name, entries)
        }

        private fun getContents(entry: ZipEntry, zip: ZipFile) =
            zip.getInputStream(entry).use { IOUtils.toString(it, Charsets.UTF_8) }

    }

    override fun compareTo(other: RSMCPlugin): Int {
        // Plugins without info sort after those with it. If A lists B in dependencies,
        // A.compareTo(B) is 1 and B.compareTo(A) is -1, so B comes first. Unrelated plugins
        // compare as 0.
        if(pluginInfo == null)
            return if(other.pluginInfo == null) 0 else 1
        if(other.pluginInfo == null)
            return -1

        if(other.pluginInfo.dependencies.contains(pluginInfo.name))
            return -1
        if(pluginInfo.dependencies.contains(other.pluginInfo.name))
            return 1

        return 0
    }
    fun isEmpty() = entries.isEmpty()
    val size get() = entries.size
    val scripts
        get() = entries.filterNot { entry ->
            entry.type == "json" || entry.type == "info"
        }
    /**
     * Parses every json entry as c with a fresh Gson, so load and remove each work on newly parsed
     * objects.
     */
    private fun <T> getJsons(c: Class<T>): Collection<T> {
        val gson = Gson()
        return entries.filter { entry ->
            entry.type == "json"
        }.map { entry ->
            gson.fromJson(entry.content, c)
        }
    }

    private fun <T> getByName(name: String, c: Class<T>): T? {
        val entry = entries.find { entry ->
            entry.fileName == name
        }
        return if(entry != null) Gson().fromJson(entry.content, c) else null
    }
    fun load() {
        println("loading plugin ${pluginInfo?.name ?: name}")
        scripts.forEach { rawScript ->
            ObjectProviders.addSource(rawScript)
        }
        getJsons(PluginFileDef::class.java).forEach { json ->
            json.load()
        }
    }
    fun remove() {
        getJsons(PluginFileDef::class.java).forEach { json ->
            json.remove()
        }
        scripts.forEach { rawScript ->
            ObjectProviders.removeSource(rawScript)
        }
    }
}
