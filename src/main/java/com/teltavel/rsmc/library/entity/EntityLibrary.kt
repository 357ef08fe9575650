/*
 * Defines two projectile entity types, spell and arrow, which differ only in name and factories.
 * Each is a 0.25 by 0.25 MISC entity with a server-side supplier and a client spawn factory. They
 * are registered by passing the EntityType registry event to the inherited onRegister.
 * registerRenderers is a separate, client-only call that binds each projectile class to its render
 * factory.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.EntityProjectileArrow
import com.teltavel.rsmc.entity.EntityProjectileSpell
import com.teltavel.rsmc.library.Library
import com.teltavel.rsmc.library.pre
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityClassification
import net.minecraft.entity.EntityType
import net.minecraft.world.World
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.client.registry.RenderingRegistry
import net.minecraftforge.fml.network.FMLPlayMessages

object EntityLibrary : Library<EntityType<*>>() {
    val entity_projectile_spell = entityType(
        "entity_projectile_spell",
        EntityClassification.MISC,
        0.25f,
        0.25f,
        SpellProjectileFactory,
        SpellProjectileClientFactory
    )

    val entity_projectile_arrow = entityType(
        "entity_projectile_arrow",
        EntityClassification.MISC,
        0.25f,
        0.25f,
        ArrowProjectileFactory,
        ArrowProjectileClientFactory
    )

    @SubscribeEvent
    fun onRegisterEntities(event: RegistryEvent.Register<EntityType<*>>) {
        onRegister(event)
    }

    /**
     * Chains the builder: supplier and classification start it, width and height set the size, and
     * clientFactory builds the entity from a spawn message on the client. The name is given both
     * to the last builder step and to pre.
     */
    private fun <T : Entity> entityType(
        name: String,
        classification: EntityClassification,
        width: Float,
        height: Float,
        supplier: (EntityType<T>, World) -> T,
        clientFactory: (FMLPlayMessages.SpawnEntity, World) -> T
    ): EntityType<T> =
        EntityType.Builder.func_220322_a(supplier, classification)
            .func_220321_a(width, height)
            .setCustomClientFactory(clientFactory)
            .func_206830_a(name).pre(name)

    @OnlyIn(Dist.CLIENT)
    fun registerRenderers() {
        RenderingRegistry.registerEntityRenderingHandler(EntityProjectileSpell::class.java, SpellProjectileRenderFactory)
        RenderingRegistry.registerEntityRenderingHandler(EntityProjectileArrow::class.java, ArrowProjectileRenderFactory)
    }
}
