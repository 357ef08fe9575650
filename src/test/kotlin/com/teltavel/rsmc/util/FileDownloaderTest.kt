package com.teltavel.rsmc.util

import com.sun.net.httpserver.HttpServer
import org.apache.logging.log4j.LogManager
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.io.File
import java.net.InetSocketAddress

class FileDownloaderTest {
    private val logger = LogManager.getLogger("test")

    private fun withProperty(url: String, block: () -> Unit) {
        // setProperty returns the old value, which finally puts back.
        val previous = System.setProperty("rsmc.downloads", url)
        try { block() } finally { System.setProperty("rsmc.downloads", previous) }
    }

    @Test
    fun `downloads the files the manifest lists into rsmc`() {
        val files = mapOf(
            "/downloads.json" to """{"test-downloads/gone.txt": "files/gone.txt", "test-downloads/a.txt": "files/a.txt", "test-downloads/sub/b.txt": "files/b.txt"}""",
            "/files/a.txt" to "alpha",
            "/files/b.txt" to "beta",
            "/list.json" to "[]",
        )
        // Port 0 lets the system choose a free port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val body = files[ex.requestURI.path]?.toByteArray() ?: return@createContext ex.sendResponseHeaders(404, -1)
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val dir = File("./rsmc/test-downloads")
        try {
            // An empty manifest downloads nothing.
            withProperty("http://127.0.0.1:${server.address.port}/list.json") { FileDownloader(logger, "").downloadFiles() }
            withProperty("http://127.0.0.1:${server.address.port}/downloads.json") {
                // The rsmc.downloads property, not this URL, has to decide where the manifest
                // comes from for the checks below.
                FileDownloader(logger, "https://rsmc-files.example/downloads.json").downloadFiles()
            }
            assertEquals("alpha", File(dir, "a.txt").readText())
            assertEquals("beta", File(dir, "sub/b.txt").readText())
        } finally {
            server.stop(0)
            // Removes the downloaded files so later runs start empty.
            dir.deleteRecursively()
        }
    }
}
