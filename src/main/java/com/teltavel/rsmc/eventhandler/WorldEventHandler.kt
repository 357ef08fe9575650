/*
 * Saves mod state when a world is saved or unloaded, and changes a game rule when a server world
 * loads. Save and unload do the same thing: shop inventories are saved for every world, and the
 * global data is saved only when the world is not client side.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.saveRSMCData
import com.teltavel.rsmc.trading.EntityShops

import net.minecraft.world.GameRules
import net.minecraft.world.World
import net.minecraft.world.server.ServerWorld
import net.minecraftforge.event.world.WorldEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object WorldEventHandler {

    @SubscribeEvent
    fun onWorldSave(event: WorldEvent.Save) {
        val world = event.world
        // This runs before the side check, so client worlds save shop inventories too.
        EntityShops.saveInventories(world as World)

        if(world.func_201670_d())
            return

        saveRSMCData()
    }

    @SubscribeEvent
    fun onWorldUnload(event: WorldEvent.Unload) {
        val world = event.world
        EntityShops.saveInventories(world as World)

        if(world.func_201670_d())
            return

        saveRSMCData()
    }

    @SubscribeEvent
    fun onWorldLoad(event: WorldEvent.Load) {
        val world = event.world
        if(world !is ServerWorld)
            return

        // This runs on every server world load and forces the rule to false each time, whatever
        // its saved value.
        world.func_82736_K().func_223585_a(GameRules.field_223606_i).func_223570_a(false, world.func_73046_m());
    }


}
