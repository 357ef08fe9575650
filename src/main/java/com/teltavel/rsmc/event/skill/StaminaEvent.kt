/*
 * An event whose stamina rate listeners may change for an entity.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.entity.LivingEntity

class StaminaEvent(
    entity: LivingEntity,
    var rate: Double
) : RSMCEntityEvent(entity)
