package com.teltavel.rsmc.screen.skills

import net.minecraft.client.gui.FontRenderer
import net.minecraft.entity.player.PlayerEntity

/** One cell of the skills screen. [color] is its background, "#AARRGGBB". */
interface SkillGuiModule {
    val color: String

    /** Draws the cell's content with its top-left at [xEdge], [yEdge]. */
    fun render(mouseX: Int, mouseY: Int, xEdge: Int, yEdge: Int, font: FontRenderer)

    fun tooltip(): List<String>

    fun click(skills: ScreenSkills, player: PlayerEntity, mouseButton: Int): Boolean
}
