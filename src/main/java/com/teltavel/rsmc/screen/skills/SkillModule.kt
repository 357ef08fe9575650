/*
 * Reads the local player's skill state each time it draws or builds its tooltip, so the cell
 * follows level changes without being rebuilt. A right click toggles tracking locally first and
 * then sends TrackSkillMessage; tracked skills are drawn with a leading asterisk.
 */
package com.teltavel.rsmc.screen.skills

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.TrackSkillMessage
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.skill.SkillBase
import java.text.DecimalFormat
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.FontRenderer
import net.minecraft.entity.player.PlayerEntity

/** A skill's cell: name and level; left click opens its guide, right click toggles tracking it on the HUD. */
class SkillModule(private val skillBase: SkillBase) : SkillGuiModule {
    /**
     * Written as "#" and at least eight upper-case hex digits, the form ScreenSkills parses back
     * with Long.decode.
     */
    override val color = "#%08X".format(skillBase.colors.first)

    private val skill get() = Minecraft.getInstance().player.getRsmc().skills.getSkill(skillBase)

    override fun render(mouseX: Int, mouseY: Int, xEdge: Int, yEdge: Int, font: FontRenderer) {
        val tracked = skillBase in Minecraft.getInstance().player.getRsmc().skills.tracked
        font.drawStringWithShadow((if (tracked) "* " else "") + skillBase.displayName.formattedText, xEdge + 3f, yEdge + 2f, Colors.COLOR_WHITE)
        val level = "${skill.effectiveLevel}/${skill.currentLevel}"
        // Right-aligned 3 pixels inside the cell's right edge by subtracting the string's width.
        font.drawStringWithShadow(level, xEdge + ScreenSkills.MODULE_WIDTH - 3f - font.getStringWidth(level), yEdge + 11f, 0xFFFF00)
    }

    override fun tooltip(): List<String> {
        val skill = skill
        return listOf(
            skillBase.displayName.formattedText,
            "Level: ${skill.effectiveLevel}/${skill.currentLevel}",
            "XP: ${FORMAT.format(skill.totalExperience)}",
            "Next level in: ${FORMAT.format(skill.expTilNextLevel)}"
        )
    }

    override fun click(skills: ScreenSkills, player: PlayerEntity, mouseButton: Int): Boolean {
        when (mouseButton) {
            // Left click opens the skill's guide screen, handed this skills screen along with the
            // skill.
            0 -> Minecraft.getInstance().displayGuiScreen(ScreenSkillGuide(skills, player.getRsmc().skills.getSkill(skillBase), skillBase.displayName))
            1 -> {
                player.getRsmc().skills.toggleTracked(skillBase)
                RSMCPacketHandler.sendToServer(TrackSkillMessage(skillBase))
            }
            else -> return false
        }
        return true
    }

    private companion object {
        /**
         * Groups thousands and keeps at most one decimal: 1234.56 prints as "1,234.6" and 500.0 as
         * "500".
         */
        val FORMAT = DecimalFormat("#,###.#")
    }
}
