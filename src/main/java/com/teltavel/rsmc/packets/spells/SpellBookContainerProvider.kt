/*
 * A stateless provider for the spell book screen that builds a ContainerSpellBook from the window
 * id and player inventory and titles the window with the gui.spell_book translation key.
 */
package com.teltavel.rsmc.packets.spells

import com.teltavel.rsmc.container.ContainerSpellBook
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.util.text.TranslationTextComponent

internal object SpellBookContainerProvider : INamedContainerProvider {
    override fun createMenu(windowId: Int, playerInventory: PlayerInventory, playerEntity: PlayerEntity): Container {
        return ContainerSpellBook(windowId, playerInventory)
    }

    override fun getDisplayName(): TranslationTextComponent {
        // A translation component is returned, so each client shows the title in its own language.
        return TranslationTextComponent("gui.spell_book")
    }
}
