/*
 * Shows a magic spell in the skill guide, unlocked at the spell's Magic requirement. render draws
 * the spell icon, the level right-aligned in green or red, and the name fitted beside it; the
 * tooltip lists the spell's description lines.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.RenderUtils
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.AbstractGui
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TranslationTextComponent

/** A guide entry for a spell: its icon, name and description. */
class SpellGuide(private val spell: MagicSpell) : Guide {
    /**
     * A spell with no Magic requirement gets level 0, so it counts as unlocked from the start.
     */
    override val level = spell.requirements.getRequirement(Skills.MAGIC)?.level ?: 0
    override val notification = TranslationTextComponent("guide.magic.spell.notification", spell.name)
    override val tooltip = Tooltip(spell.description.map { TooltipTextComponent(StringTextComponent(it)) })

    override fun render(screen: ScreenSkillGuide, x: Int, y: Int) {
        val mc = Minecraft.getInstance()
        mc.textureManager.bindTexture(spell.spellIcon)
        // Draws the whole 16×16 icon texture inset one pixel.
        AbstractGui.blit(x + 1, y + 1, 0f, 0f, 16, 16, 16, 16)
        val levelString = level.toString()
        // Green once the skill's effective level reaches the entry's level, red below it.
        val color = if (screen.skill.effectiveLevel >= level) Colors.COLOR_DARK_GREEN else Colors.COLOR_DARK_RED
        // Subtracting the text width aligns the number's right edge at x + 38.
        mc.fontRenderer.drawString(levelString, x + 38f - mc.fontRenderer.getStringWidth(levelString), y + 5f, color)
        // The name is scaled to fit 120 pixels wide.
        RenderUtils.drawScaledFitText(spell.name, 1F, 120, x + 42, y + 5, Colors.COLOR_WHITE)
    }
}
