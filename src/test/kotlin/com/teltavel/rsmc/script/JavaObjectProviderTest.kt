/*
 * Checks that Java source given to JavaObjectProvider as a string is compiled in memory and
 * instantiated by name, and that a source with a syntax error yields null instead of an object.
 */
package com.teltavel.rsmc.script

import com.teltavel.rsmc.script.provider.java.JavaObjectProvider
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class JavaObjectProviderTest {
    @Test
    fun `a java source is compiled in memory, loaded and instantiated`() {
        JavaObjectProvider.addSource("test/Greeter", """
            package test;
            public class Greeter implements java.util.function.Supplier<String> {
                public String get() { return "hello from " + getClass().getSimpleName(); }
            }
        """.trimIndent())
        @Suppress("UNCHECKED_CAST")
        val greeter = JavaObjectProvider.get("test/Greeter", emptyList()) as java.util.function.Supplier<String>
        // getSimpleName shows that the loaded class is the compiled Greeter.
        assertEquals("hello from Greeter", greeter.get())
    }

    @Test
    fun `a source that does not compile gives no object`() {
        JavaObjectProvider.addSource("test/Broken", "package test; public class Broken { int x = ; }")
        // The broken field initialiser must give null rather than an object.
        assertNull(JavaObjectProvider.get("test/Broken", emptyList()))
    }
}
