package com.teltavel.rsmc.data

import net.minecraft.entity.LivingEntity

/** Both call forms of [rsmc]: `entity.getRsmc()` and `getRsmc(entity)`. */
@JvmName("getRsmcData")
fun LivingEntity.getRsmc(): RSMCData = rsmc

@JvmName("getRsmcOf")
fun getRsmc(entity: LivingEntity): RSMCData = entity.rsmc
