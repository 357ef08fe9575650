/*
 * Lets callers run a loaded script's functions by name.
 */
package com.teltavel.rsmc.script.provider

interface InvocableScript {
    fun invoke(name: String, vararg args: Any?): Any?

    fun cleanup()
}
