/*
 * Gives scripts log, err, debug and warn, each passing the message unchanged to the matching level
 * of the Logger.
 */
package com.teltavel.rsmc.scripting

import org.apache.logging.log4j.Logger

class ScriptConsole (private val logger: Logger) {
    fun log(message: String) = logger.info(message)
    fun err(message: String) = logger.error(message)
    fun debug(message: String) = logger.debug(message)
    fun warn(message: String) = logger.warn(message)
}
