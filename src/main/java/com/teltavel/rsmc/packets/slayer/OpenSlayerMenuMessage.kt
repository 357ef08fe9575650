/*
 * Server-to-client packet that carries a translation key, a master key and a tier, and that opens
 * the slayer screen for the local player when it arrives. The companion object is both the codec
 * and the handler. decode must read the fields in the same order that encode writes them: two
 * strings, then a double.
 */
package com.teltavel.rsmc.packets.slayer

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.readStringSafe
import com.teltavel.rsmc.screen.ScreenSlayer

import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer
import net.minecraft.util.text.TranslationTextComponent

// S -> C
class OpenSlayerMenuMessage(
        private val translationKey: String,
        private val key: String,
        private val tier: Double
) {

    companion object : GenericPacketHandler<OpenSlayerMenuMessage>() {
        override val messageClass = OpenSlayerMenuMessage::class.java

        override fun encode(packet: OpenSlayerMenuMessage, buffer: PacketBuffer) {
            buffer.func_180714_a(packet.translationKey)
            buffer.func_180714_a(packet.key)
            buffer.writeDouble(packet.tier)
        }

        override fun decode(buffer: PacketBuffer): OpenSlayerMenuMessage {
            val translationKey = buffer.readStringSafe()
            val key = buffer.readStringSafe()
            val tier = buffer.readDouble()
            return OpenSlayerMenuMessage(translationKey, key, tier)
        }

        /**
         * Runs on the client, so the player and the slayer data come from the client's own state
         * and not from the packet.
         */
        override fun handleClient(packet: OpenSlayerMenuMessage) {
            val mc = Minecraft.func_71410_x()
            val player = mc.field_71439_g
            // The title is a translation component, so its text is looked up on the client. The
            // screen also receives the key and tier exactly as the server sent them.
            mc.func_147108_a(ScreenSlayer(getRsmc(player).slayer, TranslationTextComponent(packet.translationKey), packet.key, packet.tier))
        }
    }
}
