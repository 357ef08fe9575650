/*
 * Shows a skill's guide over a centered 256x240 textured panel, with the guide list on the left
 * and the category list on the right. The guide list pulls its entries through a lambda that reads
 * categoryList.currentElement, so a category click changes the guides shown from the next frame
 * on. Scroll and click events go to the category list first, then the guide list. Closing returns
 * to the skills screen that opened this one.
 */
package com.teltavel.rsmc.screen.skills.guide

import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.teltavel.rsmc.skill.Skill
import com.mojang.blaze3d.platform.GlStateManager
import java.text.DecimalFormat
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent

class ScreenSkillGuide(private val skillsScreen: ScreenSkills, val skill: Skill, title: ITextComponent): Screen(title) {
    private val skillGuide = skill.skillBase.skillGuide
    private val categoryList = GuiSkillGuideCategoryList(184, 12, skillGuide.categories)
    /**
     * The lambda runs on each call rather than once, so it always uses the currently selected
     * category.
     */
    private val guideList = GuiSkillGuideGuideList(this, 8, 12) { skillGuide.getGuides(categoryList.currentElement) }

    override fun isPauseScreen() = false

    override fun mouseScrolled(mouseX: Double, mouseY: Double, amount: Double): Boolean {
        // Centers the panel on the screen. For example, a width of 427 gives xEdge = (427 - 256) /
        // 2 = 85.
        val xEdge = (width - xSize) / 2
        val yEdge = (height - ySize) / 2
        // The first list that reports the scroll as handled consumes it, so the guide list is not
        // scrolled as well.
        if(categoryList.mouseScrolled(xEdge, yEdge, mouseX, mouseY, amount)) return true
        if(guideList.mouseScrolled(xEdge, yEdge, mouseX, mouseY, amount)) return true
        return false
    }
    
    override fun onClose() {
        // Sets the skills screen that opened this guide as the current screen.
        Minecraft.func_71410_x().func_147108_a(skillsScreen)
    }

    override fun mouseClicked(mouseX: Double, mouseY: Double, button: Int): Boolean {
        // The base Screen handles the click only when neither list takes it.
        if(categoryList.mouseClicked(button)) return true
        if(guideList.mouseClicked(button)) return true
        return super.mouseClicked(mouseX, mouseY, button)
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        val xEdge = (width - xSize) / 2
        val yEdge = (height - ySize) / 2
        // Resets the tint to opaque white so the background texture keeps its own colors.
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f)
        GlStateManager.enableBlend()
        RenderHelper.func_74518_a()
        minecraft.field_71446_o.func_110577_a(GUIDE_BACKGROUND)
        blit(xEdge, yEdge, 0, 0, xSize, ySize)
        val xCenter = width / 2
        val title = skill.skillBase.displayName.func_150254_d() + " Skill Guide"
        // The title and the hint are centered on the screen's middle, at offsets 3 and 229 from
        // the top of the 240-high panel.
        drawTextNoShadow(title, xCenter, yEdge + 3, 0)
        drawTextNoShadow("Hold SHIFT for tooltips, CTRL to scroll faster", xCenter, yEdge + 229, 0)


        // The lists are drawn after the panel so they appear on top of it.
        categoryList.drawScreen(xEdge, yEdge, mouseX, mouseY, width, height)
        guideList.drawScreen(xEdge, yEdge, mouseX, mouseY, width, height)
    }

    private fun drawTextNoShadow(text: String, xPos: Int, yPos: Int, color: Int) {
        // Moves left by half the text width so that xPos marks the center of the text.
        val centerX = xPos - font.func_78256_a(text) / 2
        font.func_211126_b(text, centerX.toFloat(), yPos.toFloat(), color)
    }

    companion object {
        private val GUIDE_BACKGROUND = ResourceLocation("rsmc", "textures/gui/skill_guide.png")

        // Size of guide screen x
        private const val xSize = 256

        // Size of guide screen y
        private const val ySize = 240

        private val DECIMAL_FORMAT = DecimalFormat("#,###.#")
    }
}
