/*
 * Draws a tooltip made of stacked components. Its size is the widest component by the sum of the
 * heights. render puts the box next to the cursor and keeps it on screen. It switches off lighting
 * and depth testing, raises the draw depth, fills the background and border, then draws each
 * component below the last. Afterwards it puts that state back.
 */
package com.teltavel.rsmc.screen.tooltip

import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.gui.AbstractGui
import net.minecraft.client.renderer.RenderHelper

/** A vanilla-style tooltip box holding [components] stacked top to bottom. */
class Tooltip(val components: List<ITooltipComponent>) {

    /**
     * An empty list yields width 0.
     */
    val width get() = components.maxOfOrNull { it.width } ?: 0
    val height get() = components.sumOf { it.height }

    /** Draws the box beside the mouse, kept inside the screen, in [backgroundColor] with a border fading from [borderStart] to [borderEnd]. */
    fun render(mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int, backgroundColor: Int, borderStart: Int, borderEnd: Int) {
        if (components.isEmpty()) return
        val w = width
        val h = height
        // Worked example: mouse at x 300 with w 50 on a 320-wide screen gives x 312. Since 312 +
        // 50 + 4 > 320, x becomes 312 − 78 = 234, which puts the box left of the cursor.
        var x = mouseX + 12
        var y = mouseY - 12
        if (x + w + 4 > screenWidth) x -= 28 + w
        if (y + h + 6 > screenHeight) y = screenHeight - h - 6
        // The clamp comes last, so a box bigger than the screen still starts 4 pixels in from the
        // top-left.
        x = x.coerceAtLeast(4)
        y = y.coerceAtLeast(4)

        GlStateManager.disableRescaleNormal()
        RenderHelper.disableStandardItemLighting()
        GlStateManager.disableLighting()
        GlStateManager.disableDepthTest()
        // Lifts these fills to z 300 so they cover items drawn at the default depth.
        Painter.z = 300
        // The first five fills make the background with its four corner pixels left out. The next
        // four draw the border just inside it: the sides fade from borderStart to borderEnd, the
        // top is solid borderStart and the bottom solid borderEnd.
        Painter.box(x - 3, y - 4, x + w + 3, y - 3, backgroundColor, backgroundColor)
        Painter.box(x - 3, y + h + 3, x + w + 3, y + h + 4, backgroundColor, backgroundColor)
        Painter.box(x - 3, y - 3, x + w + 3, y + h + 3, backgroundColor, backgroundColor)
        Painter.box(x - 4, y - 3, x - 3, y + h + 3, backgroundColor, backgroundColor)
        Painter.box(x + w + 3, y - 3, x + w + 4, y + h + 3, backgroundColor, backgroundColor)
        Painter.box(x - 3, y - 2, x - 2, y + h + 2, borderStart, borderEnd)
        Painter.box(x + w + 2, y - 2, x + w + 3, y + h + 2, borderStart, borderEnd)
        Painter.box(x - 3, y - 3, x + w + 3, y - 2, borderStart, borderStart)
        Painter.box(x - 3, y + h + 2, x + w + 3, y + h + 3, borderEnd, borderEnd)

        GlStateManager.pushMatrix()
        // Moves the components to the same depth as the box so they draw on top of it.
        GlStateManager.translatef(0f, 0f, 300f)
        var top = y
        for (component in components) {
            // -1 has every ARGB bit set, so text is drawn opaque white.
            component.render(x, top, -1)
            top += component.height
        }
        GlStateManager.popMatrix()
        // Put back to 0 so later fills through Painter aren't raised.
        Painter.z = 0
        GlStateManager.enableLighting()
        GlStateManager.enableDepthTest()
        RenderHelper.enableStandardItemLighting()
        GlStateManager.enableRescaleNormal()
    }

    /**
     * A private AbstractGui instance, so the tooltip can use the protected blitOffset and
     * fillGradient.
     */
    private object Painter : AbstractGui() {
        var z: Int
            get() = blitOffset
            set(value) { blitOffset = value }

        fun box(left: Int, top: Int, right: Int, bottom: Int, start: Int, end: Int) = fillGradient(left, top, right, bottom, start, end)
    }
}
