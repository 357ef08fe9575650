/*
 * Provides reflection and ASM bytecode helpers. Methods are found either by exact return and
 * parameter types or by name, and JVM type and method descriptors are built from Class objects.
 * The ASM extensions use these descriptors and slash-separated internal class names to emit
 * invokevirtual, invokespecial, getstatic and checkcast instructions. getClassLoader reads the
 * modlauncher class loader by reflection, lifting access checks only while each field is read.
 */
package com.teltavel.rsmc.client

import com.teltavel.rsmc.LOGGER
import cpw.mods.modlauncher.Launcher
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.reflect.KClass
import org.objectweb.asm.MethodVisitor
import org.objectweb.asm.Opcodes

/**
 * Searches only methods declared on this class, not inherited ones. Only public, non-static
 * methods can match, and the return type must equal the given type exactly, so a subtype does not
 * count. If several methods match, the first in declaredMethods order wins.
 */
internal fun KClass<*>.findMethod(returnType: KClass<*>, vararg targetParams: KClass<*>): Method? {
    for (method in java.declaredMethods) {
        if (method.returnType == returnType.java) {
            val modifiers = method.modifiers
            if (Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers)) {
                val params = method.parameterTypes
                if (params.matches(targetParams.map(KClass<*>::java).toTypedArray())) {
                    LOGGER.info("using method ${method.name}")
                    return method
                }
            }
        }
    }
    LOGGER.info("no matching method for ${targetParams.contentToString()}")
    return null
}

/**
 * An empty target list matches only empty arrays, so calling findMethod with no parameters finds a
 * no-argument method.
 */
private fun <T> Array<out T>.matches(other: Array<out T>): Boolean {
    if (size != other.size) return false
    for (i in indices) {
        val thisItem = get(i)
        val thatItem = other[i]
        if (thisItem != thatItem) return false
    }
    return true
}

/**
 * Unlike the type-based overload, getMethod also sees inherited public methods. Any throwable,
 * such as NoSuchMethodException, is logged and turned into null.
 */
internal fun KClass<*>.findMethod(name: String, vararg targetParams: KClass<*>): Method? {
    return try {
        java.getMethod(name, *targetParams.map(KClass<*>::java).toTypedArray())
    } catch (e: Throwable) {
        LOGGER.info("no matching method for $name(${targetParams.contentToString()})")
        null
    }
}

/**
 * For example, a method taking int and String and returning void yields "(ILjava/lang/String;)V".
 */
private fun Method.getDescriptor(): String {
    val ret = returnType.getDescriptor()
    val par = parameterTypes.joinToString(separator = "", transform = { it.getDescriptor() })
    return "($par)$ret"
}

/**
 * Kotlin's Int::class.java is the primitive int class, so Int maps to "I" rather than to
 * Ljava/lang/Integer;.
 */
internal fun getMethodDescriptor(returnType: KClass<*>, vararg paramTypes: KClass<*>): String {
    val ret = returnType.java.getDescriptor()
    val par = paramTypes.joinToString(separator = "", transform = { it.java.getDescriptor() })
    return "($par)$ret"
}

private fun Class<*>.getDescriptor(): String {
    if (isPrimitive) {
        return when (this) {
            java.lang.Byte.TYPE -> "B"
            java.lang.Character.TYPE -> "C"
            java.lang.Double.TYPE -> "D"
            java.lang.Float.TYPE -> "F"
            java.lang.Integer.TYPE -> "I"
            java.lang.Long.TYPE -> "J"
            java.lang.Short.TYPE -> "S"
            java.lang.Boolean.TYPE -> "Z"
            java.lang.Void.TYPE -> "V"
            else -> throw RuntimeException("Unrecognized primitive $this")
        }
    }
    // An array's Class.name is already in descriptor form apart from its dots, so
    // "[Ljava.lang.String;" becomes "[Ljava/lang/String;" and "[I" stays as it is.
    if (isArray) {
        return name.replace('.', '/')
    }
    return "L${name.replace('.', '/')};"
}

internal fun MethodVisitor.invokeVirtual(method: Method) {
    // The owner is the method's declaring class, which may be a superclass of the class that was
    // searched.
    visitMethodInsn(Opcodes.INVOKEVIRTUAL, method.declaringClass.name.replace('.', '/'), method.name, method.getDescriptor(), false)
}

// Reads the class loader out of the modlauncher Launcher singleton
internal fun getClassLoader(): ClassLoader {
    // INSTANCE is static, so it is read with a null receiver.
    val instance = Launcher::class.java.getDeclaredField("INSTANCE").use { it.get(null) }
    // as? turns a value that is not a ClassLoader into null, which the next line rejects with an
    // exception.
    val classLoader = Launcher::class.java.getDeclaredField("classLoader").use { it.get(instance) } as? ClassLoader
    return classLoader ?: throw IllegalArgumentException("could not get Forge classLoader")
}

// Runs block with the object made accessible, then restores its previous accessibility
private inline fun <R, T: AccessibleObject> T.use(block: (T) -> R): R {
    // Accessibility is turned off afterwards only if it was off to begin with, so access already
    // granted stays granted.
    val accessible = isAccessible
    if (!accessible) isAccessible = true
    val ret = block(this)
    if (!accessible) isAccessible = false
    return ret
}

internal fun MethodVisitor.getStatic(owner: KClass<*>, name: String, type: KClass<*>) {
    visitFieldInsn(Opcodes.GETSTATIC, owner.java.name.replace('.', '/'), name, type.java.getDescriptor())
}

internal fun MethodVisitor.invokeSpecial(owner: KClass<*>, name: String, returnType: KClass<*>, vararg paramTypes: KClass<*>) {
    visitMethodInsn(Opcodes.INVOKESPECIAL, owner.java.name.replace('.', '/'), name, getMethodDescriptor(returnType, *paramTypes), false)
}

internal fun MethodVisitor.checkCast(type: KClass<*>) {
    visitTypeInsn(Opcodes.CHECKCAST, type.java.name.replace('.', '/'))
}
