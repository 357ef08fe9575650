/*
 * Compiles one in-memory Java source with the JDK's system compiler and loads the resulting class.
 * compile gives javac the source, a class path built from the mod's jar, the Kotlin library and
 * java.class.path, and a file manager wrapped around a fresh DynamicClassLoader whose parent is
 * the Forge launcher's loader. After a clean build, the class is loaded by name from that loader.
 * Otherwise the diagnostics go to standard error and null is returned.
 */
package com.teltavel.rsmc.compile

import cpw.mods.modlauncher.Launcher
import java.io.File
import java.lang.reflect.AccessibleObject
import java.util.Locale
import javax.tools.Diagnostic
import javax.tools.DiagnosticCollector
import javax.tools.JavaCompiler
import javax.tools.JavaFileObject
import javax.tools.ToolProvider

object InMemoryJavaCompiler {
    /**
     * This is declared non-null, so initializing this object throws if the runtime provides no
     * system compiler.
     */
    private val javac:       JavaCompiler        = ToolProvider.getSystemJavaCompiler()
    // The mod's classes, the Kotlin library and the JVM's class path, for sources that use the mod's script classes
    private val classPath = (listOf(InMemoryJavaCompiler::class.java, Unit::class.java).map { File(it.protectionDomain.codeSource.location.toURI()).path }
        + System.getProperty("java.class.path")).joinToString(File.pathSeparator)

    fun compile(source: SourceCode) : Class<*>? {
        var ret: Class<*>? = null
        // A new loader each time, so that a recompiled class replaces the old one
        val classLoader = DynamicClassLoader(getClassLoader())

        val collector = DiagnosticCollector<JavaFileObject>()
        val fileManager = ExtendedStandardJavaFileManager(javac.getStandardFileManager(null, null, null), classLoader)

        // The -parameters option keeps parameter names in the class files, and the single
        // SourceCode is the only compilation unit.
        val task = javac.getTask(null, fileManager, collector, listOf("-parameters", "-classpath", classPath), null, listOf(source) )
        val result = task.call()
        fileManager.close()
        val diagnostics = collector.diagnostics

        // Warnings alone don't block loading, but any ERROR diagnostic does, even if call returned
        // true.
        if (result && diagnostics.none { it.kind == Diagnostic.Kind.ERROR }) {
            try {
                ret = classLoader.loadClass(source.className)
            } catch (e: ClassNotFoundException) {
                // The failure is only printed, so the method still returns null.
                e.printStackTrace()
            }
        } else {

            val exceptionMsg = StringBuilder()
            exceptionMsg.append("Unable to compile the source")
            for (d in diagnostics) {
                // Each diagnostic, warnings included, becomes a line such as [kind=ERROR, line=3,
                // message=...].
                exceptionMsg.append("\n").append("[kind=").append(d.kind)
                exceptionMsg.append(", ").append("line=").append(d.lineNumber)
                exceptionMsg.append(", ").append("message=").append(d.getMessage(Locale.US)).append("]")
            }
            // Failures are printed, not thrown, so callers see only the null return.
            System.err.println(exceptionMsg.toString())
        }

        return ret
    }

    // Reads the Forge launcher's class loader through reflection
    private fun getClassLoader() : ClassLoader {
        // INSTANCE is static, hence the null receiver.
        val instance = use(Launcher::class.java.getDeclaredField("INSTANCE")) { get(null) }
        val loader = use(Launcher::class.java.getDeclaredField("classLoader")) { get(instance) }
        // Any other value, including null, ends in IllegalArgumentException.
        return if (loader is ClassLoader) {
            loader
        } else throw IllegalArgumentException("could not get Forge classLoader")
    }

    // Runs the block with the target made accessible, then restores its previous accessibility
    private inline fun <R, T : AccessibleObject> use(target: T, block: T.() -> R): R {
        val accessible = target.isAccessible()
        if (!accessible) {
            target.isAccessible = true
        }
        // If block throws, the restore below is skipped.
        val ret = target.block()
        if (!accessible) {
            target.isAccessible = false
        }
        return ret
    }
}
