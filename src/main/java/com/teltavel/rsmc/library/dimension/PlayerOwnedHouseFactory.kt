/*
 * A dimension factory that builds a PlayerOwnedHouseDimension for the given world and type,
 * matching FactorizedModDimension's factory parameter.
 */
package com.teltavel.rsmc.library.dimension

import net.minecraft.world.World
import net.minecraft.world.dimension.Dimension
import net.minecraft.world.dimension.DimensionType

internal object PlayerOwnedHouseFactory : (World, DimensionType) -> Dimension {
    override fun invoke(world: World, type: DimensionType): Dimension = PlayerOwnedHouseDimension(world, type)
}
