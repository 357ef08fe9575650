/*
 * Factories and renderers for the spell and arrow projectile entities. Each entity has two
 * factories: one takes the entity type, and the client one takes the spawn message, ignores it and
 * uses the type from EntityLibrary. Spell projectiles use a renderer that only supplies a null
 * texture. Arrow projectiles are drawn as the item they carry.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.EntityProjectileArrow
import com.teltavel.rsmc.entity.EntityProjectileSpell
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.client.renderer.model.ItemCameraTransforms
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityType
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.minecraftforge.fml.client.registry.IRenderFactory
import net.minecraftforge.fml.network.FMLPlayMessages

internal object SpellProjectileFactory : (EntityType<EntityProjectileSpell>, World) -> EntityProjectileSpell {
    override fun invoke(type: EntityType<EntityProjectileSpell>, world: World) = EntityProjectileSpell(type, world)
}

internal object SpellProjectileClientFactory : (FMLPlayMessages.SpawnEntity, World) -> EntityProjectileSpell {
    /**
     * The spawn message is never read; the type is fixed, so every message yields the same kind of
     * entity.
     */
    override fun invoke(message: FMLPlayMessages.SpawnEntity, world: World) = EntityProjectileSpell(EntityLibrary.entity_projectile_spell, world)
}

internal object ArrowProjectileFactory : (EntityType<EntityProjectileArrow>, World) -> EntityProjectileArrow {
    override fun invoke(type: EntityType<EntityProjectileArrow>, world: World) = EntityProjectileArrow(type, world)
}

internal object ArrowProjectileClientFactory : (FMLPlayMessages.SpawnEntity, World) -> EntityProjectileArrow {
    override fun invoke(message: FMLPlayMessages.SpawnEntity, world: World) = EntityProjectileArrow(EntityLibrary.entity_projectile_arrow, world)
}

/** Spells are drawn by their particles only. */
internal object SpellProjectileRenderFactory : IRenderFactory<EntityProjectileSpell> {
    override fun createRenderFor(manager: EntityRendererManager): EntityRenderer<in EntityProjectileSpell> = InvisibleRenderer(manager)
}

/** Arrows are drawn as the arrow item they carry. */
internal object ArrowProjectileRenderFactory : IRenderFactory<EntityProjectileArrow> {
    override fun createRenderFor(manager: EntityRendererManager): EntityRenderer<in EntityProjectileArrow> = ArrowRenderer(manager)
}

private class InvisibleRenderer(manager: EntityRendererManager) : EntityRenderer<Entity>(manager) {
    /**
     * Only the texture lookup is overridden, so all drawing is left to the base EntityRenderer.
     */
    override fun getEntityTexture(entity: Entity): ResourceLocation? = null
}

private class ArrowRenderer(manager: EntityRendererManager) : EntityRenderer<EntityProjectileArrow>(manager) {
    override fun doRender(entity: EntityProjectileArrow, x: Double, y: Double, z: Double, yaw: Float, partialTicks: Float) {
        GlStateManager.pushMatrix()
        // Moves to the entity's render offset, then turns about the vertical axis by the negated
        // yaw before drawing the item.
        GlStateManager.translated(x, y, z)
        GlStateManager.rotatef(-yaw, 0f, 1f, 0f)
        // The GROUND transform draws the arrow item as it looks when lying on the ground.
        Minecraft.getInstance().itemRenderer.renderItem(entity.arrow, ItemCameraTransforms.TransformType.GROUND)
        GlStateManager.popMatrix()
        // The matrix is popped before super.doRender, so the base renderer does not see the
        // translation and rotation.
        super.doRender(entity, x, y, z, yaw, partialTicks)
    }

    /**
     * No texture is needed because the arrow is drawn through the item renderer.
     */
    override fun getEntityTexture(entity: EntityProjectileArrow): ResourceLocation? = null
}
