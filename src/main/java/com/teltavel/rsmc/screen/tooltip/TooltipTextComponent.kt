/*
 * Shows one text component as a tooltip line, measured and drawn with the game's current font.
 */
package com.teltavel.rsmc.screen.tooltip

import net.minecraft.client.Minecraft
import net.minecraft.util.text.ITextComponent

/** One line of text in a tooltip. */
class TooltipTextComponent(private val text: ITextComponent) : ITooltipComponent {
    private val font get() = Minecraft.getInstance().fontRenderer

    /**
     * Measured again on every read, so it follows the text's current formatting.
     */
    override val width get() = font.getStringWidth(text.formattedText)
    /**
     * A fixed line pitch, independent of the font.
     */
    override val height = 10

    override fun render(x: Int, y: Int, textColor: Int) {
        font.drawStringWithShadow(text.formattedText, x.toFloat(), y.toFloat(), textColor)
    }
}
