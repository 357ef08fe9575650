/*
 * Lets a BlockPos destructure as val (x, y, z) = pos.
 */
package com.teltavel.rsmc.world

import net.minecraft.util.math.BlockPos

operator fun BlockPos.component1(): Int = x
operator fun BlockPos.component2(): Int = y
operator fun BlockPos.component3(): Int = z
