/*
 * Builds the prayer book container when the server opens the screen, and gives the screen its
 * translated title.
 */
package com.teltavel.rsmc.packets.prayer

import com.teltavel.rsmc.container.ContainerPrayerBook
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.util.text.TranslationTextComponent

internal object PrayerBookContainerProvider : INamedContainerProvider {
    /**
     * The container is built from the window id and the inventory alone, and the player argument
     * is not used.
     */
    override fun createMenu(windowId: Int, playerInventory: PlayerInventory, playerEntity: PlayerEntity): Container {
        return ContainerPrayerBook(windowId, playerInventory)
    }

    override fun getDisplayName(): TranslationTextComponent {
        // gui.prayer_book is a translation key, so the title's text comes from the language files.
        return TranslationTextComponent("gui.prayer_book")
    }

}
