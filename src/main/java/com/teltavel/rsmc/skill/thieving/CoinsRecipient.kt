package com.teltavel.rsmc.skill.thieving

import net.minecraft.entity.player.ServerPlayerEntity
import java.util.function.Supplier

/** The target player of a SetPlayerCoinsMessage. */
class CoinsRecipient(private val entity: ServerPlayerEntity) : Supplier<ServerPlayerEntity> {
    /**
     * Returns the player given at construction, the same one on every call.
     */
    override fun get(): ServerPlayerEntity = entity
}
