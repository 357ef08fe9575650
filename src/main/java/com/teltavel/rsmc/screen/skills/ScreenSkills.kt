/*
 * Builds one module per skill, pads the list to a multiple of COLUMNS with EmptyModule, and lays
 * the modules out in a centred grid of MODULE_WIDTH × MODULE_HEIGHT cells. Rendering and clicking
 * share moduleAt's position-to-cell mapping, so the tooltip shown and the click handled belong to
 * the same cell.
 */
package com.teltavel.rsmc.screen.skills

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.screen.ScreenAccess
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.RenderUtils
import net.minecraft.client.gui.screen.Screen
import net.minecraft.util.text.TranslationTextComponent

/** Key R: every skill in a grid of [SkillGuiModule]s, the last row filled with [EmptyModule]. */
class ScreenSkills : Screen(TranslationTextComponent("gui.skills")), ScreenAccess {
    /**
     * Padding example: 7 skills leave 7 % 3 = 1, so (3 − 1) % 3 = 2 empty cells; the outer % 3
     * adds none when the count already divides evenly.
     */
    private val modules: List<SkillGuiModule> = Skills.skills.map(::SkillModule).let { skills ->
        skills + List((COLUMNS - skills.size % COLUMNS) % COLUMNS) { EmptyModule }
    }

    override var zLevel: Float
        get() = blitOffset.toFloat()
        set(value) { blitOffset = value.toInt() }

    override fun drawGradRect(x1: Int, y1: Int, x2: Int, y2: Int, c1: Int, c2: Int) = fillGradient(x1, y1, x2, y2, c1, c2)

    override fun isPauseScreen() = false

    private val left get() = (width - COLUMNS * MODULE_WIDTH) / 2
    private val top get() = (height - rows * MODULE_HEIGHT) / 2
    private val rows get() = (modules.size + COLUMNS - 1) / COLUMNS

    private fun moduleAt(mouseX: Double, mouseY: Double): SkillGuiModule? {
        // floorDiv makes positions left of or above the grid negative, so the range check rejects
        // them.
        val column = Math.floorDiv((mouseX - left).toInt(), MODULE_WIDTH)
        val row = Math.floorDiv((mouseY - top).toInt(), MODULE_HEIGHT)
        if (column !in 0 until COLUMNS || row !in 0 until rows) return null
        return modules.getOrNull(row * COLUMNS + column)
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        modules.forEachIndexed { i, module ->
            val x = left + i % COLUMNS * MODULE_WIDTH
            val y = top + i / COLUMNS * MODULE_HEIGHT
            // Parsed with Long.decode because "#AARRGGBB" with a high alpha overflows Int; toInt
            // keeps the low 32 bits as ARGB.
            fill(x + 1, y + 1, x + MODULE_WIDTH - 1, y + MODULE_HEIGHT - 1, java.lang.Long.decode(module.color).toInt())
            module.render(mouseX, mouseY, x, y, font)
        }
        drawCenteredString(font, title.formattedText, width / 2, top - 12, Colors.COLOR_WHITE)
        val tooltip = moduleAt(mouseX.toDouble(), mouseY.toDouble())?.tooltip().orEmpty()
        if (tooltip.isNotEmpty()) RenderUtils.drawTooltip(this, tooltip, mouseX, mouseY, "f")
    }

    override fun mouseClicked(mouseX: Double, mouseY: Double, button: Int): Boolean {
        val player = minecraft.player ?: return false
        // Only a click outside every cell reaches Screen's own handler; a module returning false
        // ends the click there.
        return moduleAt(mouseX, mouseY)?.click(this, player, button) ?: super.mouseClicked(mouseX, mouseY, button)
    }

    companion object {
        const val COLUMNS = 3
        const val MODULE_WIDTH = 90
        const val MODULE_HEIGHT = 21
    }
}
