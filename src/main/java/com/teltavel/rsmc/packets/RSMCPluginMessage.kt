package com.teltavel.rsmc.packets

import com.teltavel.rsmc.plugins.RSMCPlugin
import com.teltavel.rsmc.plugins.RSMCPluginLoader
import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer

// S -> C: the server's plugins, loaded on the client in place of its own
class RSMCPluginMessage(private val plugins: Collection<RSMCPlugin>) {

    companion object : GenericPacketHandler<RSMCPluginMessage>() {
        override val messageClass = RSMCPluginMessage::class.java

        override fun encode(packet: RSMCPluginMessage, buffer: PacketBuffer) {
            buffer.writeInt(packet.plugins.size)
            packet.plugins.forEach { buffer.writeByteArray(it.toByteArray()) }
        }

        override fun decode(buffer: PacketBuffer) =
            RSMCPluginMessage(List(buffer.readInt()) { RSMCPlugin.fromByteArray(buffer.readByteArray()) })

        override fun handleClient(packet: RSMCPluginMessage) {
            // An integrated server shares the loaded plugins with this client already
            if (Minecraft.getInstance().isIntegratedServerRunning) return
            RSMCPluginLoader.load(packet.plugins)
        }
    }
}
