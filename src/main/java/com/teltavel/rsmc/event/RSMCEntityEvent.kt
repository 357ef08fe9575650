package com.teltavel.rsmc.event

import net.minecraft.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

/** Base of RSMC's events about one living entity (read through entityLiving). */
open class RSMCEntityEvent(entity: LivingEntity) : LivingEvent(entity)
