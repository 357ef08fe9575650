/*
 * Declares the player-owned-house dimension, built from PlayerOwnedHouseFactory and named with
 * pre, and passes the ModDimension registry event to the inherited onRegister.
 */
package com.teltavel.rsmc.library.dimension

import com.teltavel.rsmc.library.Library
import com.teltavel.rsmc.library.pre
import net.minecraftforge.common.ModDimension
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object DimensionLibrary : Library<ModDimension>() {
    val dimension_player_owned_house = FactorizedModDimension(PlayerOwnedHouseFactory).pre("dimension_player_owned_house")

    @SubscribeEvent
    fun onRegisterDimensions(event: RegistryEvent.Register<ModDimension>) {
        onRegister(event)
    }
}
