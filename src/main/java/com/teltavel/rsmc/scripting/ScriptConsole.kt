package com.teltavel.rsmc.scripting

import org.apache.logging.log4j.Logger
import javax.script.ScriptEngine
import javax.script.ScriptEngineManager

class ScriptConsole (private val logger: Logger) {
    fun log(message: String) = logger.info(message)
    fun err(message: String) = logger.error(message)
    fun debug(message: String) = logger.debug(message)
    fun warn(message: String) = logger.warn(message)

    private val engine: ScriptEngine? by lazy { ScriptEngineManager().getEngineByName("nashorn")?.also { it.put("console", this) } }

    /** Runs a typed line of JavaScript (variables persist between lines) and logs its result, or its error. */
    fun run(line: String): Any? = runCatching { engine?.eval(line) }
        .onSuccess { logger.info("> $line\n$it") }.onFailure { logger.error("> $line\n$it") }.getOrNull()
}
