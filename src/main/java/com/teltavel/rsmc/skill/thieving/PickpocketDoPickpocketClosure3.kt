package com.teltavel.rsmc.skill.thieving

import net.minecraft.entity.player.ServerPlayerEntity
import java.util.function.Supplier

class PickpocketDoPickpocketClosure3(private val entity: ServerPlayerEntity) : Supplier<ServerPlayerEntity> {
    override fun get(): ServerPlayerEntity = entity
}
