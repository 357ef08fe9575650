package com.teltavel.rsmc.script.transform

/** Makes a script object of one kind from a source name and its properties. */
interface ObjectTransformer<T> {
    fun get(name: String, properties: List<Pair<String, Any>>): T?
}
