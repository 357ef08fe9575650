package com.teltavel.rsmc.compile

import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.net.URI
import javax.tools.JavaFileObject
import javax.tools.SimpleJavaFileObject

/**
 * In-memory class file written by the compiler for a single class
 */
class CompiledCode(private val className: String) : SimpleJavaFileObject(URI(className), JavaFileObject.Kind.CLASS) {
    private val baos = ByteArrayOutputStream()

    val byteCode: ByteArray get() = baos.toByteArray()

    override fun openOutputStream(): OutputStream = baos

    override fun getName(): String = className
}
