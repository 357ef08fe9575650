package com.teltavel.rsmc.screen

import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.util.text.ITextComponent

/** The screen of a container that has no art of its own: its slots over a plain panel sized to hold them. */
class ScreenContainer<T : Container>(container: T, playerInventory: PlayerInventory, name: ITextComponent) :
    ContainerScreen<T>(container, playerInventory, name) {

    init {
        field_146999_f = container.inventorySlots.maxOf { it.xPos } + 24
        field_147000_g = container.inventorySlots.maxOf { it.yPos } + 24
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        super.render(mouseX, mouseY, partialTicks)
        func_191948_b(mouseX, mouseY)
    }

    override fun func_146976_a(partialTicks: Float, mouseX: Int, mouseY: Int) {
        fill(guiLeft, guiTop, guiLeft + field_146999_f, guiTop + field_147000_g, 0xFFC6C6C6.toInt())
    }

    override fun func_146979_b(mouseX: Int, mouseY: Int) {
        font.drawString(title.formattedText, 8f, 6f, 0x404040)
    }
}
