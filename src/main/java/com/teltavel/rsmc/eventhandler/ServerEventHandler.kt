package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.saveRSMCData
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent

/** Server lifecycle: the players' RSMC data is saved when the server stops. */
object ServerEventHandler {
    @SubscribeEvent
    fun serverStopping(event: FMLServerStoppingEvent) {
        saveRSMCData()
    }
}
