/*
 * Server-side handler for a packet with no payload that opens the spell book container for the
 * sending player through Forge's NetworkHooks.
 */
package com.teltavel.rsmc.packets.spells

import com.teltavel.rsmc.packets.GenericPacketHandler

import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkHooks

object OpenSpellBookMessage : GenericPacketHandler<OpenSpellBookMessage>() {
    override val messageClass = OpenSpellBookMessage::class.java

    override fun encode(packet: OpenSpellBookMessage, buffer: PacketBuffer) {
    }

    override fun decode(buffer: PacketBuffer): OpenSpellBookMessage {
        return this
    }

    override fun handleServer(packet: OpenSpellBookMessage, player: ServerPlayerEntity?) {
        // The player's position is passed as the extra data that is written for the client side of
        // the container.
        NetworkHooks.openGui(player ?: return, SpellBookContainerProvider, player.func_180425_c())
    }
}
