/*
 * Compiles Java sources in memory and keeps the resulting classes by name. get builds an instance
 * by trying each public constructor with arguments looked up from the properties by parameter
 * name. For each parameter, useConstructor takes its value, casts it and calls the constructor. A
 * failure returns null so that the next constructor is tried.
 */
package com.teltavel.rsmc.script.provider.java

import com.teltavel.rsmc.compile.InMemoryJavaCompiler
import com.teltavel.rsmc.compile.SourceCode
import com.teltavel.rsmc.script.provider.ObjectProvider
import java.lang.reflect.Constructor

object JavaObjectProvider : ObjectProvider<Any> {
    private val classes = HashMap<String, Class<*>>()

    override fun addSource(name: String, contents: String) {
        // A name that is already compiled keeps its class, and new contents are ignored until
        // removeSource drops it.
        if (classes.containsKey(name)) return
        // Slashes become dots to form the class name, so a/b/C becomes a.b.C. A null compile
        // result stores nothing.
        InMemoryJavaCompiler.compile(SourceCode(name.replace("/", "."), contents))?.let {
            classes[name] = it
        }
    }

    override fun removeSource(name: String) {
        classes.remove(name)
    }

    override fun matches(type: String?): Boolean {
        return type == "java"
    }

    override fun get(name: String, properties: List<Pair<String, Any?>>): Any? {
        val scriptClass = classes[name] ?: return null
        // Constructors are tried in reflection order, and the first one that returns an instance
        // wins.
        for (constructor in scriptClass.constructors) {
            // toMap keeps the last value when a property name repeats.
            val instance = useConstructor(constructor, properties.toMap())
            if (instance != null) return instance
        }
        return null
    }

    private fun useConstructor(constructor: Constructor<*>, properties: Map<String, Any?>): Any? {
        val castedArgs = ArrayList<Any?>()
        for (param in constructor.parameters) {
            // Reflection gives source parameter names only when the class carries parameter
            // metadata; otherwise names are arg0, arg1 and so on. A missing property yields null.
            val value = properties[param.name]
            val type = param.type
            castedArgs.add(cast(value, type))
        }
        return try {
            constructor.newInstance(*castedArgs.toTypedArray())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Values that type.cast rejects are returned unchanged, so a real mismatch surfaces as the
     * exception newInstance throws.
     */
    private fun cast(arg: Any?, type: Class<*>): Any? {
        // Script numbers may arrive as any Number subtype; convert to the exact primitive the parameter needs
        if (type.isPrimitive && arg is Number) {
            if (type == Int::class.javaPrimitiveType) return arg.toInt()
            if (type == Char::class.javaPrimitiveType) return arg.toInt().toChar()
            if (type == Long::class.javaPrimitiveType) return arg.toLong()
            if (type == Short::class.javaPrimitiveType) return arg.toShort()
            if (type == Byte::class.javaPrimitiveType) return arg.toByte()
            if (type == Float::class.javaPrimitiveType) return arg.toFloat()
            if (type == Double::class.javaPrimitiveType) return arg.toDouble()
        }
        return try {
            type.cast(arg)
        } catch (_: Exception) {
            arg
        }
    }
}
