package com.teltavel.rsmc.packets.slayer

import net.minecraft.entity.player.ServerPlayerEntity
import java.util.function.Supplier

/** The target player of a SetSlayerAssignmentMessage. */
class AssignmentRecipient(private val player: ServerPlayerEntity) : Supplier<ServerPlayerEntity> {
    /**
     * Returns the same player given at construction on every call.
     */
    override fun get() = player
}
