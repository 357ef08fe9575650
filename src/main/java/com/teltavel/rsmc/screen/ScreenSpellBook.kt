/*
 * Draws the spell book panel and a grid of spell icons from the container's visible spells, 18
 * pixels apart starting 8, 13 inside the panel, tinting locked and bound spells. render maps the
 * mouse position back to a grid cell by the same arithmetic to show that spell's name, requirement
 * lines and description as a tooltip. The screen implements ScreenAccess so
 * RenderUtils.drawTooltip can use its blit offset and gradient fill.
 */
package com.teltavel.rsmc.screen

import com.mojang.blaze3d.platform.GlStateManager
import com.teltavel.rsmc.container.ContainerSpellBook
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.util.RenderUtils
import net.minecraft.client.gui.AbstractGui
import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent

/** Shift+V: a page of spell icons, red when locked and green when bound; clicking one binds it (the container does that). */
class ScreenSpellBook(private val spellBook: ContainerSpellBook, inventory: PlayerInventory, title: ITextComponent) :
    ContainerScreen<ContainerSpellBook>(spellBook, inventory, title), ScreenAccess {

    private val player = inventory.player

    /**
     * Exposes blitOffset as a float depth for the tooltip drawer; fractional values are truncated
     * when set.
     */
    override var zLevel: Float
        get() = blitOffset.toFloat()
        set(value) { blitOffset = value.toInt() }

    /**
     * The panel size, which is also the area blitted from the background texture.
     */
    init {
        field_146999_f = 176
        field_147000_g = 214
    }

    override fun drawGradRect(x1: Int, y1: Int, x2: Int, y2: Int, c1: Int, c2: Int) = fillGradient(x1, y1, x2, y2, c1, c2)

    override fun func_146976_a(partialTicks: Float, mouseX: Int, mouseY: Int) {
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        minecraft.textureManager.bindTexture(BACKGROUND)
        blit(guiLeft, guiTop, 0, 0, field_146999_f, field_147000_g)
        val bound = player.rsmc.boundSpell
        spellBook.visibleSpells.forEachIndexed { i, spell ->
            val x = guiLeft + 8 + i % ContainerSpellBook.grid.width * 18
            val y = guiTop + 13 + i / ContainerSpellBook.grid.width * 18
            minecraft.textureManager.bindTexture(spell.spellIcon)
            AbstractGui.blit(x, y, 0f, 0f, 16, 16, 16, 16)
            when {
                // Locked wins over bound: a bound spell the player can no longer access is drawn
                // red.
                !spell.requirements.canAccess(player) -> fill(x, y, x + 16, y + 16, COLOR_LOCKED)
                spell.name == bound -> fill(x, y, x + 16, y + 16, COLOR_BOUND)
            }
        }
    }

    override fun func_146979_b(mouseX: Int, mouseY: Int) {
        // The page index is shown one-based.
        ScreenUtils.drawCenteredString(font, (spellBook.selectedPageIndex + 1).toString(), 141, 115, 0x404040)
        ScreenUtils.drawCenteredString(font, title.formattedText, field_146999_f / 2, 4, 0x404040)
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        super.render(mouseX, mouseY, partialTicks)
        func_191948_b(mouseX, mouseY)
        // floorDiv keeps positions left of or above the grid negative, so the range check rejects
        // them instead of mapping them to cell 0.
        val column = Math.floorDiv(mouseX - guiLeft - 8, 18)
        val row = Math.floorDiv(mouseY - guiTop - 13, 18)
        if (column !in 0 until ContainerSpellBook.grid.width || row !in 0 until ContainerSpellBook.grid.height) return
        // Cells past the last visible spell show no tooltip.
        val spell = spellBook.visibleSpells.getOrNull(row * ContainerSpellBook.grid.width + column) ?: return
        val lines = listOf(spell.name) + spell.requirements.getTextComponents(player).map { it.formattedText } + spell.description
        RenderUtils.drawTooltip(this, lines, mouseX, mouseY, "5")
    }

    private companion object {
        val BACKGROUND = ResourceLocation("rsmc", "textures/gui/container/spell_book.png")
        const val COLOR_LOCKED = 0x7FFF0000
        const val COLOR_BOUND = 0x7F00FF00
    }
}
