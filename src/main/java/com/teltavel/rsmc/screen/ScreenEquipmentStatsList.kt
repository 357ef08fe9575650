/*
 * Shows a scrolling list of stat bonuses in 18-pixel rows, calling the supplied function again
 * each time it sizes the list or draws a row; clicks and hovers do nothing.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.util.RenderUtils

class ScreenEquipmentStatsList(xPos: Int, yPos: Int, private val getStats: () -> List<Pair<SkillBase, Int>>) : RSMCGuiScrollingList(xPos, yPos, WIDTH, HEIGHT, STAT_HEIGHT) {

    override fun getSize(): Int {
        return getStats.invoke().size
    }

    override fun elementClicked(index: Int, button: Int) {

    }

    override fun elementMouseOver(index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {

    }

    override fun renderElement(index: Int, x: Int, y: Int) {
        // If the list is now shorter than when the size was read, getOrNull makes the row draw
        // nothing.
        val (stat, value) = getStats.invoke().getOrNull(index) ?: return
        // Negative values already carry their minus sign; zero and positive values get a plus, so
        // 0 shows as a green "+0".
        val bonus = if (value < 0) "${value}" else "+${value}"
        val color = if (value < 0) Colors.COLOR_DARK_RED else Colors.COLOR_DARK_GREEN
        RenderUtils.drawScaledFitText(bonus, 1F, 84, x + 2, y + 5, color)

        RenderUtils.drawScaledFitText(stat.displayName.func_150254_d(), 1F, 50, x + 2 + 34, y + 5, color)
    }

    companion object {
        private const val WIDTH = 88
        private const val HEIGHT = 112
        private const val STAT_HEIGHT = 18
    }
}
