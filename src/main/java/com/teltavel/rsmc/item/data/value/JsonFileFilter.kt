/*
 * Accepts only regular files whose extension is exactly lowercase json.
 */
package com.teltavel.rsmc.item.data.value

import java.io.File
import java.io.FileFilter

internal object JsonFileFilter : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.extension == "json"
}
