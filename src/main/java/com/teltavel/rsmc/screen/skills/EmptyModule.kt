/*
 * A no-op SkillGuiModule that draws nothing, has an empty tooltip, never handles a click, and
 * reports opaque white as its color.
 */
package com.teltavel.rsmc.screen.skills

import net.minecraft.client.gui.FontRenderer
import net.minecraft.entity.player.PlayerEntity

object EmptyModule : SkillGuiModule {
    override val color = "#FFFFFFFF"

    override fun render(mouseX: Int, mouseY: Int, xEdge: Int, yEdge: Int, font: FontRenderer) = Unit

    override fun tooltip() = listOf<String>()

    override fun click(skills: ScreenSkills, player: PlayerEntity, mouseButton: Int) = false
}
