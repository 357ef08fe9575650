/*
 * On login, sends the server's plugin update packet and then the player's RSMC data, in that
 * order, to that player's client only.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.RSMCDataMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.plugins.RSMCPluginLoader
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.network.PacketDistributor

/** At login the player's client gets the server's plugins, then the player's RSMC data. */
object PlayerLoginHandler {
    @SubscribeEvent
    fun login(event: PlayerEvent.PlayerLoggedInEvent) {
        val player = event.player as? ServerPlayerEntity ?: return
        // One target, aimed only at this player, is used for both packets.
        val target = PacketDistributor.PLAYER.with { player }
        RSMCPacketHandler.send(target, RSMCPluginLoader.updatePacket)
        RSMCPacketHandler.send(target, RSMCDataMessage(player.getRsmc()))
    }
}
