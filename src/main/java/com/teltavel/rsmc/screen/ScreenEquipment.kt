/*
 * Shows the equipment container over its texture, with a scrolling list of worn-item stats drawn
 * just right of the panel. render layers the screen in a set order: dim background, slots and
 * items, the stats list, then tooltips. Mouse scrolling goes to the stats list first.
 */
package com.teltavel.rsmc.screen

import com.mojang.blaze3d.platform.GlStateManager
import com.teltavel.rsmc.container.ContainerEquipment
import com.teltavel.rsmc.skill.combat.CombatCalculator
import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/** Key G: the RSMC equipment slots and, beside them, the stats of everything worn. */
class ScreenEquipment(container: ContainerEquipment, inventory: PlayerInventory, title: ITextComponent) :
    ContainerScreen<ContainerEquipment>(container, inventory, title) {

    /**
     * Set up after the base constructor has run, so the panel width is already known. The list's x
     * is its right edge plus 4. The lambda re-reads the worn stats whenever the list asks.
     */
    private val stats = ScreenEquipmentStatsList(field_146999_f + 4, 4) { CombatCalculator.getWornStats(inventory.player) }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        super.render(mouseX, mouseY, partialTicks)
        // Drawn after super.render so the list lies above the panel, and before tooltips so those
        // stay on top.
        stats.drawScreen(guiLeft, guiTop, mouseX, mouseY, width, height)
        func_191948_b(mouseX, mouseY)
    }

    override fun func_146976_a(partialTicks: Float, mouseX: Int, mouseY: Int) {
        // Resets the tint to opaque white so the texture isn't coloured by whatever colour state
        // earlier drawing left.
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        minecraft.textureManager.bindTexture(BACKGROUND)
        blit(guiLeft, guiTop, 0, 0, field_146999_f, field_147000_g)
    }

    override fun func_146979_b(mouseX: Int, mouseY: Int) {
        font.drawString(title.formattedText, 8f, 6f, 0x404040)
        // Places the inventory label 94 pixels above the panel's bottom edge.
        font.drawString(TranslationTextComponent("container.inventory").formattedText, 8f, field_147000_g - 94f, 0x404040)
    }

    /**
     * If the list takes the scroll (mouse over it), the base screen never sees it.
     */
    override fun mouseScrolled(mouseX: Double, mouseY: Double, amount: Double) =
        stats.mouseScrolled(guiLeft, guiTop, mouseX, mouseY, amount) || super.mouseScrolled(mouseX, mouseY, amount)

    private companion object {
        val BACKGROUND = ResourceLocation("rsmc", "textures/gui/container/equipment.png")
    }
}
