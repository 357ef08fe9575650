/*
 * An event for construction at a block position in a world, whose nails count listeners may
 * change.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.entity.LivingEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class ConstructionEvent(
    entity: LivingEntity,
    val world: World,
    val pos: BlockPos,
    var nails: Int
) : RSMCEntityEvent(entity)
