package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.block.BlockFarming
import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.entity.LivingEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/** Posted when a grown plant at [pos] is harvested into its full form; cancel to keep it. */
class GrowPlantEvent(entity: LivingEntity, val world: World, val pos: BlockPos, val block: BlockFarming) : RSMCEntityEvent(entity) {
    override fun isCancelable() = true
}
