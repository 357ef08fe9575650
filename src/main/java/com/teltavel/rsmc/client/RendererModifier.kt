/*
 * Emits renderer subclasses at run time with ASM and loads them through a private class loader.
 * The reflective handles are resolved once, when the modifier is built, and the emitted bytecode
 * calls them by owner, name and descriptor.
 */
package com.teltavel.rsmc.client

import com.teltavel.rsmc.mobvariant.MobVariant
import com.teltavel.rsmc.mobvariant.MobVariants
import java.lang.reflect.Modifier
import kotlin.reflect.KClass
import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.entity.Entity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.ResourceLocation
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.Label
import org.objectweb.asm.Opcodes
import org.objectweb.asm.Type

/**
 * Generates, for a renderer class, a subclass whose entity texture is the mob variant's texture when the entity has one
 * (persistentData "mobVariant"), as client/DelegatedPigRenderer.kt shows in source, else the renderer's own.
 */
class RendererModifier {
    /**
     * Its parent is the mod's class loader, so a generated class can resolve the renderer
     * superclass and the game and mod types it references.
     */
    private val loader = GeneratedClassLoader(getClassLoader())

    /**
     * If any lookup fails, the whole set is null and every later generateDelegatedClass call
     * returns null.
     */
    private val methods: Methods? = run {
        Methods(
            Entity::class.findMethod("getPersistentData") ?: return@run null,
            CompoundNBT::class.findMethod("getString", String::class) ?: return@run null,
            MobVariants::class.findMethod("getItem", Any::class) ?: return@run null,
            MobVariant::class.findMethod("getTexture") ?: return@run null,
            EntityRenderer::class.findMethod(TEXTURE_METHOD, Entity::class) ?: return@run null
        )
    }

    /** The generated subclass of [rendererClass] (public constructor taking the manager), or null if it can't be extended. */
    fun generateDelegatedClass(rendererClass: KClass<out EntityRenderer<*>>): Class<*>? {
        val methods = methods ?: return null
        val renderer = rendererClass.java
        // A final class cannot be subclassed, and a non-public one cannot be reached from the
        // generated class's package.
        if (Modifier.isFinal(renderer.modifiers) || !Modifier.isPublic(renderer.modifiers)) return null
        // getConstructor finds only public constructors, so renderers without a public constructor
        // taking the manager are skipped.
        val constructor = runCatching { renderer.getConstructor(EntityRendererManager::class.java) }.getOrNull() ?: return null
        if (Modifier.isFinal(methods.getEntityTexture.modifiers)) return null
        // The counter keeps names unique, so generating twice for the same renderer never defines
        // one class name twice in the loader.
        val name = "com/teltavel/rsmc/client/generated/Delegated${renderer.simpleName}${counter++}"
        val superName = renderer.name.replace('.', '/')

        val writer = object : ClassWriter(COMPUTE_MAXS or COMPUTE_FRAMES) {
            // Frame computation can ask for common superclasses, and answering Object stops ASM
            // from loading classes through its own loader; the one merge point, useSuper, has an
            // empty stack.
            override fun getCommonSuperClass(type1: String, type2: String) = "java/lang/Object"
        }
        writer.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC or Opcodes.ACC_SUPER, name, null, superName, null)

        writer.visitMethod(Opcodes.ACC_PUBLIC, "<init>", Type.getConstructorDescriptor(constructor), null, null).apply {
            visitCode()
            // Loads this and the manager argument, then calls the superclass constructor with the
            // same descriptor.
            visitVarInsn(Opcodes.ALOAD, 0)
            visitVarInsn(Opcodes.ALOAD, 1)
            visitMethodInsn(Opcodes.INVOKESPECIAL, superName, "<init>", Type.getConstructorDescriptor(constructor), false)
            visitInsn(Opcodes.RETURN)
            visitMaxs(0, 0)
            visitEnd()
        }

        writer.visitMethod(Opcodes.ACC_PUBLIC, TEXTURE_METHOD, getMethodDescriptor(ResourceLocation::class, Entity::class), null, null).apply {
            val useSuper = Label()
            visitCode()
            // MobVariants.INSTANCE.getItem(entity.getPersistentData().getString("mobVariant")) as MobVariant?
            getStatic(MobVariants::class, "INSTANCE", MobVariants::class)
            visitVarInsn(Opcodes.ALOAD, 1)
            invokeVirtual(methods.getPersistentData)
            visitLdcInsn("mobVariant")
            invokeVirtual(methods.getString)
            invokeVirtual(methods.getItem)
            checkCast(MobVariant::class)
            // Local 2 holds the variant, and a null lookup result jumps straight to the superclass
            // call.
            visitVarInsn(Opcodes.ASTORE, 2)
            visitVarInsn(Opcodes.ALOAD, 2)
            visitJumpInsn(Opcodes.IFNULL, useSuper)
            // ?.getTexture() ?: super
            visitVarInsn(Opcodes.ALOAD, 2)
            invokeVirtual(methods.getTexture)
            visitVarInsn(Opcodes.ASTORE, 3)
            visitVarInsn(Opcodes.ALOAD, 3)
            // Local 3 holds the texture, and only a non-null texture is returned.
            visitJumpInsn(Opcodes.IFNULL, useSuper)
            visitVarInsn(Opcodes.ALOAD, 3)
            visitInsn(Opcodes.ARETURN)
            visitLabel(useSuper)
            visitVarInsn(Opcodes.ALOAD, 0)
            visitVarInsn(Opcodes.ALOAD, 1)
            // INVOKESPECIAL calls the superclass method directly, because a virtual call here
            // would dispatch back into this override.
            visitMethodInsn(Opcodes.INVOKESPECIAL, superName, TEXTURE_METHOD, getMethodDescriptor(ResourceLocation::class, Entity::class), false)
            visitInsn(Opcodes.ARETURN)
            visitMaxs(0, 0)
            visitEnd()
        }
        writer.visitEnd()
        return loader.define(name.replace('/', '.'), writer.toByteArray())
    }

    private class GeneratedClassLoader(parent: ClassLoader) : ClassLoader(parent) {
        fun define(name: String, bytes: ByteArray): Class<*> = defineClass(name, bytes, 0, bytes.size)
    }

    private companion object {
        const val TEXTURE_METHOD = "func_110775_a"
        var counter = 0
    }
}
