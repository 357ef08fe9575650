/*
 * A scrolling list of category keys, each drawn as a translated label. Left-clicking a row makes
 * it the selected category. The selected row gets a dark fill, and other code reads the selection
 * through currentElement.
 */
package com.teltavel.rsmc.screen.skills.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.screen.RSMCGuiScrollingList
import com.teltavel.rsmc.util.RenderUtils
import net.minecraft.client.resources.I18n

class GuiSkillGuideCategoryList(xPos: Int, yPos: Int, private val categories: List<String>): RSMCGuiScrollingList(xPos, yPos, WIDTH, HEIGHT, CATEGORY_HEIGHT) {
    private var currentIndex = 0

    /**
     * The category list must not be empty, because currentIndex starts at 0 and is read directly.
     */
    val currentElement get() = categories[currentIndex]

    override fun getSize() = categories.size

    override fun elementClicked(index: Int, button: Int) {
        // Only button 0 (left) changes the selection. Any other button leaves it as it is.
        if (button != 0) return
        currentIndex = index
    }

    override fun renderElement(index: Int, x: Int, y: Int) {
        if(index == currentIndex) {
            fill(x, y, x + WIDTH, y + CATEGORY_HEIGHT, 0, 0, 0)
        }

        // Each category string is used as a translation key, so the label is the localized text
        // rather than the raw key.
        RenderUtils.drawScaledFitText(I18n.func_135052_a(categories[index]), 1f, 60, x + 2, y + 5, Colors.COLOR_WHITE)
    }

    override fun elementMouseOver(
        index: Int,
        mouseX: Int,
        mouseY: Int,
        screenWidth: Int,
        screenHeight: Int
    ) {
    }

    companion object {
        private const val CATEGORY_HEIGHT = 18
        private const val WIDTH = 64
        private const val HEIGHT = 188
    }
}
