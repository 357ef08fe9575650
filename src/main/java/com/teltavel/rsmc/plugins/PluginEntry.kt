package com.teltavel.rsmc.plugins

/** One file of a plugin: its path in the zip and its text. */
data class PluginEntry(val fileName: String, val content: String) {
    /** The extension: "json", "info", "js", "java", ... */
    val type: String get() = fileName.substringAfterLast('.', "")

    /** The path without extension: the script key (and, for Java, the class name with '/' for '.'). */
    val name: String get() = fileName.substringBeforeLast('.')
}
