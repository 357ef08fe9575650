package com.teltavel.rsmc.compile

import javax.tools.FileObject
import javax.tools.ForwardingJavaFileManager
import javax.tools.JavaFileManager
import javax.tools.JavaFileObject
import javax.tools.StandardJavaFileManager

/**
 * File manager that sends every class the compiler writes (inner classes and lambdas too) to the dynamic class loader
 */
class ExtendedStandardJavaFileManager(fileManager: StandardJavaFileManager, private val cl: DynamicClassLoader)
: ForwardingJavaFileManager<JavaFileManager>(fileManager) {
    override fun getJavaFileForOutput(location: JavaFileManager.Location, className: String, kind: JavaFileObject.Kind, sibling: FileObject?): JavaFileObject {
        return CompiledCode(className).also(cl::addCode)
    }

    override fun getClassLoader(location: JavaFileManager.Location?): ClassLoader = cl
}
