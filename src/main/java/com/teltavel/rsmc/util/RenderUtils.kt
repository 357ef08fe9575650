/*
 * Client-side drawing helpers for GUI screens: item stacks with counts, scaled and width-fitted
 * text, and framed multi-line tooltips. Text helpers scale the GL matrix and divide the target
 * coordinates by the same scale, so text lands at the given screen position. Each matrix change is
 * wrapped in push/pop so later drawing is unaffected. The client and its font renderer are
 * captured once, when the object is first used.
 */
package com.teltavel.rsmc.util

import com.teltavel.rsmc.screen.ScreenAccess
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.FontRenderer
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.item.ItemStack
import kotlin.math.roundToInt

object RenderUtils {
    private val minecraft = Minecraft.getInstance()
    private val fontRenderer = minecraft.fontRenderer

    fun drawItemStack(stack: ItemStack, x: Int, y: Int) {
        GlStateManager.translatef(0.0f, 0.0f, 32.0f)
        GlStateManager.color3f(1.0f, 1.0f, 1.0f)
        // An item may supply its own font for the count overlay; otherwise the default font is
        // used.
        val font = stack.item.getFontRenderer(stack) ?: fontRenderer
        GlStateManager.enableDepthTest()
        minecraft.itemRenderer.renderItemAndEffectIntoGUI(stack, x, y)
        // Single items get no count text.
        if (stack.count > 1) {
            minecraft.itemRenderer.renderItemOverlayIntoGUI(font, stack, x, y, stack.count.toString())
        }
        GlStateManager.disableDepthTest()
        GlStateManager.disableLighting()
    }

    fun drawTexturedModalRectangle(screen: Screen, x: Int, y: Int, u: Int, v: Int, w: Int, h: Int) {
        screen.blit(x, y, u, v, w, h)
    }

    fun drawScaledText(scale: Float, text: String, x: Int, y: Int, color: Int) {
        GlStateManager.pushMatrix()
        GlStateManager.scalef(scale, scale, scale)
        // Coordinates are divided by scale because the matrix multiplies them back: at scale 0.5,
        // x 100 is drawn at 200 and appears at 100.
        fontRenderer.drawStringWithShadow(text, (x / scale).roundToInt().toFloat(), (y / scale).roundToInt().toFloat(), color)
        GlStateManager.popMatrix()
    }

    fun drawCenteredScaledText(scale: Float, text: String, x: Int, y: Int, color: Int) {
        GlStateManager.pushMatrix()
        GlStateManager.scalef(scale, scale, scale)
        // This width is in screen pixels, so x minus half of it gives the left edge before
        // dividing by scale. A 60-pixel string at scale 0.5 is 30 wide and starts at x - 15.
        val stringWidth = fontRenderer.getStringWidth(text).toDouble() * scale
        fontRenderer.drawStringWithShadow(
            text,
            ((x - stringWidth / 2) / scale).roundToInt().toFloat(),
            (y / scale).roundToInt().toFloat(),
            color
        )
        GlStateManager.popMatrix()
    }

    fun drawCenteredScaledFitText(text: String, availableWidth: Int, x: Int, y: Int, color: Int) {
        val textWidth: Int = fontRenderer.getStringWidth(text)
        // Shrinks the text to fit the width but never above half size. A 100-pixel string in 40
        // available pixels gives 0.4, while a 50-pixel string would give 0.8, which is capped at
        // 0.5.
        val scale = (availableWidth.toFloat() / textWidth.toFloat()).coerceAtMost(0.5f)
        drawCenteredScaledText(scale, text, x, y, color)
    }

    fun drawScaledFitText(text: String, maxScale: Float, availableWidth: Int, x: Int, y: Int, color: Int) {
        val textWidth: Int = fontRenderer.getStringWidth(text)
        // Uses the same fit rule but caps at maxScale, and draws left-aligned without a shadow.
        val scale = (availableWidth.toFloat() / textWidth.toFloat()).coerceAtMost(maxScale)
        val scaledX = (x / scale).roundToInt()
        val scaledY = (y / scale).roundToInt()
        GlStateManager.pushMatrix()
        GlStateManager.scalef(scale, scale, scale)
        fontRenderer.drawString(text, scaledX.toFloat(), scaledY.toFloat(), color)
        GlStateManager.popMatrix()
    }

    fun drawTooltip(access: ScreenAccess, stringsToDraw: List<String>, mouseX: Int, mouseY: Int, hexColor: String) {
        GlStateManager.disableRescaleNormal()
        GlStateManager.disableLighting()
        GlStateManager.disableDepthTest()
        RenderHelper.disableStandardItemLighting()
        var maxWidth = 0
        // The box width is set by the widest line.
        for (string in stringsToDraw) {
            val stringWidth: Int = minecraft.fontRenderer.getStringWidth(string)
            if (stringWidth > maxWidth) {
                maxWidth = stringWidth
            }
        }
        // Text starts 12 pixels to the right of the cursor and 12 above it.
        val x = mouseX + 12
        var y = mouseY - 12
        // Lines are 10 apart and the first gets 2 extra pixels below it, so n lines span 10n
        // pixels. For 3 lines, the last starts at 22 and is 8 tall, giving 30; a single line is 8.
        val height = if (stringsToDraw.size > 1) 10 + (stringsToDraw.size - 1) * 10 else 8
        // The raised z puts the box and text in front of other screen content; it is reset to 0 at
        // the end.
        access.zLevel = 300.0f

        // Fill bg
        var color: Int = -0xFEFFFF0
        // Draws five rectangles: thin strips above and below, the body, and strips at the left and
        // right.
        access.drawGradRect(x - 3, y - 4, x + maxWidth + 3, y - 3, color, color)
        access.drawGradRect(x - 3, y + height + 3, x + maxWidth + 3, y + height + 4, color, color)
        access.drawGradRect(x - 3, y - 3, x + maxWidth + 3, y + height + 3, color, color)
        access.drawGradRect(x - 4, y - 3, x - 3, y + height + 3, color, color)
        access.drawGradRect(x + maxWidth + 3, y - 3, x + maxWidth + 4, y + height + 3, color, color)

        // Fill outline
        val outlineStart = 0x505000FF
        // Keeps the top byte and halves each of the lower three bytes. Masking with 0xFEFEFE first
        // drops each byte's lowest bit, so the shift cannot carry a bit into the next byte.
        val outlineEnd = (outlineStart and 0xFEFEFE shr 1) or (outlineStart and -0x1000000)
        // The side edges take both start and end colours, the top edge uses only start, and the
        // bottom edge uses only end.
        access.drawGradRect(x - 3, y - 3 + 1, x - 3 + 1, y + height + 3 - 1, outlineStart, outlineEnd)
        access.drawGradRect(x + maxWidth + 2, y - 3 + 1, x + maxWidth + 3, y + height + 3 - 1, outlineStart, outlineEnd)
        access.drawGradRect(x - 3, y - 3, x + maxWidth + 3, y - 3 + 1, outlineStart, outlineStart)
        access.drawGradRect(x - 3, y + height + 2, x + maxWidth + 3, y + height + 3, outlineEnd, outlineEnd)

        for (index in stringsToDraw.indices) {
            var str = stringsToDraw[index]
            // Lines that already begin with a § formatting code keep it. Otherwise the first line
            // gets the hexColor code and the rest get code 7.
            if (!str.startsWith("§")) str = if (index == 0) "§$hexColor$str" else "§7$str"

            minecraft.fontRenderer.drawStringWithShadow(str, x.toFloat(), y.toFloat(), -1)
            // Adds an extra 2-pixel gap under the first line.
            if (index == 0) y += 2
            y += 10
        }

        access.zLevel = 0.0f
    }
}
