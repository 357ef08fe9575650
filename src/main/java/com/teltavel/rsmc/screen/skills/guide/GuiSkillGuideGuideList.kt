/*
 * A scrolling list of the guides for one category. It calls getGuides again on every size, render
 * and hover call, so it follows category changes without being rebuilt. Clicks do nothing, and
 * holding shift shows the hovered guide's tooltip in the skill's colors.
 */
package com.teltavel.rsmc.screen.skills.guide

import com.teltavel.rsmc.screen.RSMCGuiScrollingList
import com.teltavel.rsmc.skill.guide.Guide
import net.minecraft.client.gui.screen.Screen

class GuiSkillGuideGuideList(private val screenSkillGuide: ScreenSkillGuide, xPos: Int, yPos: Int, private val getGuides: () -> List<Guide>): RSMCGuiScrollingList(xPos, yPos, WIDTH, HEIGHT, GUIDE_HEIGHT) {
    override fun getSize() = getGuides().size

    override fun elementClicked(index: Int, button: Int) = Unit

    override fun renderElement(index: Int, x: Int, y: Int) {
        // getOrNull skips an index that lies past the current guide list.
        getGuides().getOrNull(index)?.render(screenSkillGuide, x, y)
    }

    override fun elementMouseOver(index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {
        if(!Screen.hasShiftDown()) return
        getGuides().getOrNull(index)?.let { guide ->
            val (color, border) = screenSkillGuide.skill.skillBase.colors
            // The third color halves each RGB channel of border and keeps its alpha. The 0xFEFEFE
            // mask clears each channel's low bit so the shift cannot carry into the next channel.
            // For example, 0xFF80C040 becomes 0xFF406020.
            guide.tooltip.render(mouseX, mouseY, screenWidth, screenHeight, color, border, (border and 0xFEFEFE shr 1) or (border and -0x1000000))
        }
    }
    
    companion object {
        private const val GUIDE_HEIGHT = 18
        private const val WIDTH = 170
        private const val HEIGHT = 216
    }
}
