package com.teltavel.rsmc.compile

import cpw.mods.modlauncher.Launcher
import java.lang.reflect.AccessibleObject
import java.util.Locale
import javax.tools.DiagnosticCollector
import javax.tools.JavaCompiler
import javax.tools.JavaFileObject
import javax.tools.ToolProvider

object InMemoryJavaCompiler {
    private val javac:       JavaCompiler        = ToolProvider.getSystemJavaCompiler()
    private val classLoader: DynamicClassLoader  = DynamicClassLoader(getClassLoader())

    fun compile(source: SourceCode) : Class<*>? {
        var ret: Class<*>? = null

        val collector = DiagnosticCollector<JavaFileObject>()
        val fileManager = ExtendedStandardJavaFileManager(javac.getStandardFileManager(null, null, null), classLoader)

        val task = javac.getTask(null, fileManager, collector, null, null, listOf(source) )
        val result = task.call()
        val diagnostics = collector.diagnostics

        if (result && diagnostics.size <= 0) {
            try {
                ret = classLoader.loadClass(source.className)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        } else {

            val exceptionMsg = StringBuilder()
            exceptionMsg.append("Unable to compile the source")
            for (d in diagnostics) {
                exceptionMsg.append("\n").append("[kind=").append(d.kind)
                exceptionMsg.append(", ").append("line=").append(d.lineNumber)
                exceptionMsg.append(", ").append("message=").append(d.getMessage(Locale.US)).append("]")
            }
            System.err.println(exceptionMsg.toString())
        }

        return ret
    }

    // Reads the Forge launcher's class loader through reflection
    private fun getClassLoader() : ClassLoader {
        val instance = use(Launcher::class.java.getDeclaredField("INSTANCE")) { get(null) }
        val o = use(Launcher::class.java.getDeclaredField("classLoader")) { get(instance) }
        return if (o is ClassLoader) {
            return o
        } else throw IllegalArgumentException("could not get Forge classLoader")
    }

    // Runs the block with the target made accessible, then restores its previous accessibility
    private inline fun <R, T : AccessibleObject> use(target: T, block: T.() -> R): R {
        val accessible = target.isAccessible()
        if (!accessible) {
            target.isAccessible = true
        }
        val ret = target.block()
        if (!accessible) {
            target.isAccessible = false
        }
        return ret
    }
}
