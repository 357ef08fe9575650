package com.teltavel.rsmc.screen

import net.minecraft.client.gui.FontRenderer

object ScreenUtils {
    /** Draws [text] without shadow, centred on [x]. */
    fun drawCenteredString(font: FontRenderer, text: String, x: Int, y: Int, color: Int) {
        font.drawString(text, (x - font.getStringWidth(text) / 2).toFloat(), y.toFloat(), color)
    }
}
