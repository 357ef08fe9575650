/*
 * Delegates object creation by name and property pairs to JavaObjectProvider and casts the result
 * to T.
 */
package com.teltavel.rsmc.script.transform

import com.teltavel.rsmc.script.provider.java.JavaObjectProvider

import kotlin.Pair

class ClassTransformer<T> : ObjectTransformer<T> {
    override fun get(name: String, properties: List<Pair<String, Any>>): T? {
        return JavaObjectProvider.get(name, properties) as? T
    }
}
