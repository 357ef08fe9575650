/*
 * Asks the server to open the prayer book screen for the sending player. The message carries no
 * data, and PrayerBookContainerProvider builds the screen's container.
 */
package com.teltavel.rsmc.packets.prayer

import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkHooks

/**
 * The singleton is both the handler and the message, so encode writes nothing and decode returns
 * that same instance.
 */
object OpenPrayerBookMessage : GenericPacketHandler<OpenPrayerBookMessage>() {
    override val messageClass = OpenPrayerBookMessage::class.java

    override fun encode(packet: OpenPrayerBookMessage, buffer: PacketBuffer) {
    }

    override fun decode(buffer: PacketBuffer): OpenPrayerBookMessage {
        return OpenPrayerBookMessage
    }

    override fun handleServer(packet: OpenPrayerBookMessage, player: ServerPlayerEntity?) {
        if (player != null) {
            // Forge's NetworkHooks.openGui sends the position given as the third argument to the
            // client along with the opening data.
            NetworkHooks.openGui(player, PrayerBookContainerProvider, player.func_180425_c())
        }
    }
}
