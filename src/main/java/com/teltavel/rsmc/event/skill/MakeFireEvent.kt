package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.entity.LivingEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/** Posted when a fire is lit at [pos]; [cooldown] ms until the next. */
class MakeFireEvent(entity: LivingEntity, val world: World, val pos: BlockPos, var cooldown: Long) : RSMCEntityEvent(entity) {
    override fun isCancelable() = true
}
