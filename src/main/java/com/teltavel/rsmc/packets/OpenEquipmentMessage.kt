/*
 * A client-to-server message with no payload; the single object is both message and handler. On
 * the server it opens the equipment container for the sender through NetworkHooks, which also
 * opens the matching screen on that client.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.container.ContainerEquipment
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.network.PacketBuffer
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.fml.network.NetworkHooks

// C -> S: opens the equipment screen (key G)
object OpenEquipmentMessage : GenericPacketHandler<OpenEquipmentMessage>() {
    override val messageClass = OpenEquipmentMessage::class.java

    /**
     * Nothing is written, since the object alone is the whole message.
     */
    override fun encode(packet: OpenEquipmentMessage, buffer: PacketBuffer) {
    }

    /**
     * Every decode yields the same singleton, as there is no content to read.
     */
    override fun decode(buffer: PacketBuffer) = this

    override fun handleServer(packet: OpenEquipmentMessage, player: ServerPlayerEntity?) {
        // Without a sending player nothing opens.
        NetworkHooks.openGui(player ?: return, EquipmentContainerProvider)
    }

    /**
     * Builds ContainerEquipment for the window id NetworkHooks assigns, titled from gui.equipment.
     */
    private object EquipmentContainerProvider : INamedContainerProvider {
        override fun createMenu(windowId: Int, playerInventory: PlayerInventory, playerEntity: PlayerEntity): Container =
            ContainerEquipment(windowId, playerInventory)

        override fun getDisplayName(): ITextComponent = TranslationTextComponent("gui.equipment")
    }
}
