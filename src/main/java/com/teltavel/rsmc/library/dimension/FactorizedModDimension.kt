/*
 * Turns a Kotlin function into a Forge ModDimension factory, so a dimension's construction can be
 * given as a lambda or function object.
 */
package com.teltavel.rsmc.library.dimension

import net.minecraft.world.World
import net.minecraft.world.dimension.Dimension
import net.minecraft.world.dimension.DimensionType
import net.minecraftforge.common.ModDimension
import java.util.function.BiFunction

/** A mod dimension made by [factory]. */
class FactorizedModDimension(private val factory: (World, DimensionType) -> Dimension) : ModDimension() {
    override fun getFactory(): BiFunction<World, DimensionType, out Dimension> = BiFunction(factory)
}
