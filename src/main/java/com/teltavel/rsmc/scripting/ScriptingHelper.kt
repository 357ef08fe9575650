/*
 * Turns raw entities into script wrappers and creates entities from a registry id. The wrapped
 * property tests PlayerEntity before LivingEntity because a player is also living, so reordering
 * would lose PlayerWrapper.
 */
package com.teltavel.rsmc.scripting

import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.ItemEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.StringTextComponent
import net.minecraftforge.registries.ForgeRegistries

val Entity.wrapped: EntityWrapper
    get() = when (this) {
        is PlayerEntity -> PlayerWrapper(this)
        is LivingEntity -> LivingWrapper(this)
        is ItemEntity -> EntityItemWrapper(this)
        else -> EntityWrapper(this)
    }

/**
 * Yields null when the registry has no entry for the id or func_200721_a returns null.
 */
fun createEntity(id: String, world: WorldWrapper): EntityWrapper? =
    ForgeRegistries.ENTITIES.getValue(ResourceLocation(id))?.func_200721_a(world.world)?.wrapped

fun toTextComponent(value: String): StringTextComponent = StringTextComponent(value)

/**
 * Gives Java the name getWrappedEntity, and each call builds a new wrapper.
 */
@JvmName("getWrappedEntity")
fun Entity.getWrapped(): EntityWrapper = wrapped
