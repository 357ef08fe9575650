/*
 * Packs each subfolder of ./rsmc/plugins/dev into a zip of the same name in ./rsmc/plugins,
 * replacing any old one. zip walks the folder tree with a stack and names each entry by its path
 * relative to the packed folder. copy streams each file's bytes into the entry that is currently
 * open.
 */
package com.teltavel.rsmc.plugins

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URI
import java.util.Deque
import java.util.LinkedList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object RSMCPluginPackager {
    fun load() {
        val pluginsDir = File("./rsmc/plugins")
        val devDir = File(pluginsDir, "dev")
        devDir.listFiles { file -> file.isDirectory }?.let { files ->
            files.forEach { folder ->
                val destination = File(pluginsDir, "${folder.name}.zip")
                // Removes the previous archive first, so no entries from an old build carry over;
                // the result of the delete is not checked.
                destination.delete()

                zip(folder, destination)
            }
        }
    }

    private fun zip(directory: File, destination: File) {
        val base: URI = directory.toURI()
        val queue: Deque<File> = LinkedList<File>()
        queue.push(directory)
        val out: OutputStream = FileOutputStream(destination)
        ZipOutputStream(out).use { zout ->
            while (!queue.isEmpty()) {
                val innerDirectory: File = queue.pop()
                innerDirectory.listFiles()?.forEach { kid ->
                    val uri: URI = base.relativize(kid.toURI())
                    val name = uri.path
                    if (kid.isDirectory) {
                        queue.push(kid)
                        // A zip entry needs a trailing slash to count as a folder, and toURI
                        // already adds one for existing directories, so the check avoids doubling
                        // it.
                        zout.putNextEntry(ZipEntry(if (name.endsWith("/")) name else "$name/"))
                    } else {
                        zout.putNextEntry(ZipEntry(name))
                        copy(kid, zout)
                        // Directory entries are left open here because putNextEntry closes the
                        // previous entry itself.
                        zout.closeEntry()
                    }
                }
            }
        }
    }

    private fun copy(inputStream: InputStream, outputStream: OutputStream) {
        val buffer = ByteArray(1024)
        while (true) {
            val readCount = inputStream.read(buffer)
            // A read of -1 means end of stream; any other count, even 0, is written and the loop
            // continues.
            if (readCount < 0) {
                break
            }
            outputStream.write(buffer, 0, readCount)
        }
    }

    private fun copy(file: File, out: OutputStream) {
        val input: InputStream = FileInputStream(file)
        input.use { stream -> copy(stream, out) }
    }
}
