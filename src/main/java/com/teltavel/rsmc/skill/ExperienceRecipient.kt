package com.teltavel.rsmc.skill

import net.minecraft.entity.player.ServerPlayerEntity
import java.util.function.Supplier

/** The target player of an ExperienceMessage. */
class ExperienceRecipient(private val entity: ServerPlayerEntity) : Supplier<ServerPlayerEntity> {
    /**
     * Returns the same player given at construction on every call.
     */
    override fun get() = entity
}
