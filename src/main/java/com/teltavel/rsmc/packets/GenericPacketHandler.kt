package com.teltavel.rsmc.packets

import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkEvent
import java.util.function.Supplier

/** Wire format and handling of one message type; registered on [RSMCPacketHandler]'s channel. */
abstract class GenericPacketHandler<T : Any> {
    abstract val messageClass: Class<T>
    abstract fun encode(packet: T, buffer: PacketBuffer)
    abstract fun decode(buffer: PacketBuffer): T

    /** Runs on the client's main thread when the message arrives there. */
    open fun handleClient(packet: T) {}

    /** Runs on the server's main thread when [player] sent the message. */
    open fun handleServer(packet: T, player: ServerPlayerEntity?) {}

    fun handle(packet: T, ctx: Supplier<NetworkEvent.Context>) {
        val context = ctx.get()
        context.enqueueWork {
            if (context.direction.receptionSide.isClient) handleClient(packet) else handleServer(packet, context.sender)
        }
        context.packetHandled = true
    }
}
