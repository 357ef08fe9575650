package com.teltavel.rsmc.compile

/**
 * Class loader for classes compiled in memory: defines each from its stored bytecode
 */
class DynamicClassLoader(parent: ClassLoader) : ClassLoader(parent) {
    private val customCompiledCode = HashMap<String, CompiledCode>()

    fun addCode(cc: CompiledCode) {
        customCompiledCode[cc.name] = cc
    }

    override fun findClass(name: String): Class<*> {
        val cc = customCompiledCode[name] ?: return super.findClass(name)
        val byteCode = cc.byteCode
        return defineClass(name, byteCode, 0, byteCode.size)
    }
}
