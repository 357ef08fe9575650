/*
 * A RuntimeException that carries only a message string.
 */
package com.teltavel.rsmc.compile

class CompilationException(msg: String): RuntimeException(msg) { companion object { private const val serialVersionUID = 5272588827551900536L } }
