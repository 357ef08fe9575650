package com.teltavel.rsmc.screen

import net.minecraft.client.gui.AbstractGui
import net.minecraft.client.gui.screen.Screen

/**
 * A scrolling list of rows [elementHeight] high in a box at [xPos], [yPos] (relative to the GUI edge), [width] × [height].
 * Only rows wholly inside the box are drawn.
 */
abstract class RSMCGuiScrollingList(
    private val xPos: Int,
    private val yPos: Int,
    private val width: Int,
    private val height: Int,
    private val elementHeight: Int
) {
    private var scroll = 0
    private var hovered = -1

    abstract fun getSize(): Int

    abstract fun elementClicked(index: Int, button: Int)

    abstract fun elementMouseOver(index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int)

    /** Draws row [index] with its top-left at [x], [y] (absolute). */
    abstract fun renderElement(index: Int, x: Int, y: Int)

    fun drawScreen(xEdge: Int, yEdge: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {
        scroll = scroll.coerceIn(0, maxScroll())
        val left = xEdge + xPos
        val top = yEdge + yPos
        hovered = if (inside(left, top, mouseX.toDouble(), mouseY.toDouble())) (mouseY - top + scroll) / elementHeight else -1
        if (hovered >= getSize()) hovered = -1
        for (index in 0 until getSize()) {
            val y = top + index * elementHeight - scroll
            if (y >= top && y + elementHeight <= top + height) renderElement(index, left, y)
        }
        if (hovered >= 0) elementMouseOver(hovered, mouseX, mouseY, screenWidth, screenHeight)
    }

    /** Scrolls by [amount] rows (three times as far with Ctrl held) when the mouse is over the list. */
    fun mouseScrolled(xEdge: Int, yEdge: Int, mouseX: Double, mouseY: Double, amount: Double): Boolean {
        if (!inside(xEdge + xPos, yEdge + yPos, mouseX, mouseY)) return false
        val speed = if (Screen.hasControlDown()) 3 else 1
        scroll = (scroll - (amount * elementHeight * speed).toInt()).coerceIn(0, maxScroll())
        return true
    }

    /** Clicks the row hovered at the last [drawScreen]. */
    fun mouseClicked(button: Int): Boolean {
        if (hovered !in 0 until getSize()) return false
        elementClicked(hovered, button)
        return true
    }

    protected fun fill(x0: Int, y0: Int, x1: Int, y1: Int, r: Int, g: Int, b: Int) =
        AbstractGui.fill(x0, y0, x1, y1, (0xFF shl 24) or (r shl 16) or (g shl 8) or b)

    private fun maxScroll() = (getSize() * elementHeight - height).coerceAtLeast(0)

    private fun inside(left: Int, top: Int, mouseX: Double, mouseY: Double) =
        mouseX >= left && mouseX < left + width && mouseY >= top && mouseY < top + height
}
