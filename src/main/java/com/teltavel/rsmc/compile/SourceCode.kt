/*
 * Wraps a class name and its Java text as a source file object that javac reads from memory.
 */
package com.teltavel.rsmc.compile

import java.net.URI
import javax.tools.JavaFileObject
import javax.tools.SimpleJavaFileObject

/**
 * In-memory Java source file holding the code of a single class
 */
class SourceCode(val className: String, private val contents: String)
: SimpleJavaFileObject( createURI(className), JavaFileObject.Kind.SOURCE ) {
    companion object {
        private fun createURI(className: String): URI {
            return URI.create( "string:///" + className.replace('.', '/', false) + JavaFileObject.Kind.SOURCE.extension )
        }
    }

    /**
     * Returns the stored text whatever ignoreEncodingErrors is.
     */
    override fun getCharContent(ignoreEncodingErrors: Boolean): CharSequence {
        return contents
    }
}
