package com.teltavel.rsmc

import com.google.gson.JsonObject
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

val LOGGER: Logger = LogManager.getLogger("rsmc")

/** Builds a JsonObject with the given block applied. */
fun jsonObject(block: JsonObject.() -> Unit): JsonObject = JsonObject().apply(block)
