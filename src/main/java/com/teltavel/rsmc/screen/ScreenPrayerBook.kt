/*
 * Draws the prayer book screen: a centered background panel, a grid of prayer icons with tinted
 * overlays, the page number and title, and a hand-built tooltip for the prayer under the cursor.
 * Prayer order and the current page come from the ContainerPrayerBook passed in, and the player
 * taken from the inventory decides which overlays and requirement lines appear. renderPrayers
 * places icons and renderPrayerToolTip hit-tests them on the same grid: an 18-pixel pitch starting
 * 8 pixels across and 13 down from the panel corner. Changing the spacing in one without the other
 * makes tooltips miss their icons.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerPrayerBook
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.prayer.PrayerBase
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.AbstractGui
import net.minecraft.client.gui.FontRenderer
import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent

val BACKGROUND = ResourceLocation("rsmc", "textures/gui/container/prayer_book.png")

class ScreenPrayerBook(
    private val prayerBook: ContainerPrayerBook,
    playerInventory: PlayerInventory,
    name: ITextComponent
) : ContainerScreen<ContainerPrayerBook>(prayerBook, playerInventory, name), ScreenAccess {

    // Used for prayer state, requirement checks and the requirement text in tooltips.
    private val usingPlayer: PlayerEntity = playerInventory.field_70458_d
    private val colorActive: Int = Integer.decode("#7F00FF00")
    private val colorLocked: Int = Integer.decode("#7FFF0000")

    override var zLevel = 0F

    init {
        // These two values serve as the panel's width and height when centering it: on a 400x300
        // screen the panel's corner lands at (112, 43).
        field_146999_f = 176
        field_147000_g = 214
    }

    override fun func_146976_a(partialTicks: Float, mouseX: Int, mouseY: Int) {
        GlStateManager.color4f(1F, 1F, 1F, 1F)
        Minecraft.func_71410_x().field_71446_o.func_110577_a(BACKGROUND)
        val guiLeft = (this.width - this.field_146999_f) / 2
        val guiTop = (this.height - this.field_147000_g) / 2
        this.blit(guiLeft, guiTop, 0, 0, field_146999_f, field_147000_g)
        renderPrayers(guiLeft, guiTop)
    }

    // Works in two passes. It first draws every visible icon and records an overlay for each
    // locked or active prayer. It then changes render state once and fills all recorded overlays
    // on top of the icons.
    private fun renderPrayers(xEdge: Int, yEdge: Int) {
        val prayerManager = usingPlayer.rsmc.prayer
        val prayers = prayerBook.visiblePrayers
        val overlays = mutableListOf<Triple<Int, Int, Int>>()

        val width = ContainerPrayerBook.grid.width
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f)
        // Index i fills the grid row by row: with a grid 5 wide, index 7 is column 2, row 1, drawn
        // 44 pixels right of and 31 pixels below the panel corner.
        for (i in prayers.indices) {
            val x = i % width
            val y = i / width

            val xPosition = xEdge + x * 18 + 8
            val yPosition = yEdge + y * 18 + 13

            val prayer = prayers[i]

            Minecraft.func_71410_x().field_71446_o.func_110577_a(prayer.prayerIcon)

            AbstractGui.blit(
                xPosition, yPosition,
                0f, 0f,
                16, 16,
                16, 16
            )


            // Locked prayers are tinted red, active ones green
            val requirements = prayer.requirements
            // The locked check comes first, so a prayer that is active but no longer accessible is
            // still tinted as locked.
            val color = when {
                !requirements.canAccess(usingPlayer) -> colorLocked
                prayerManager.hasPrayer(prayer) -> colorActive
                else -> {
                    // Prayers that are accessible but not active get no overlay.
                    continue
                }
            }
            overlays.add(Triple(xPosition, yPosition, color))
        }
        GlStateManager.disableLighting()
        GlStateManager.disableDepthTest()
        // Alpha writes are switched off while the overlays are filled and switched back on right
        // after.
        GlStateManager.colorMask(true, true, true, false)

        for (overlay in overlays) {
            val (posX, posY, color) = overlay
            ContainerScreen.fill(posX, posY, posX + 16, posY + 16, color)
        }

        GlStateManager.colorMask(true, true, true, true)
        GlStateManager.enableLighting()
        GlStateManager.enableDepthTest()
    }

    override fun func_146979_b(mouseX: Int, mouseY: Int) {
        // The page index starts at zero, so it is shown plus one. These coordinates are relative
        // to the panel, which is why the title is centered at half the panel width.
        val currentPage = prayerBook.selectedPageIndex + 1
        ScreenUtils.drawCenteredString(font, currentPage.toString(), 141, 115, 0x404040)
        ScreenUtils.drawCenteredString(
            font, this.title.func_150254_d(), field_146999_f / 2,
            4,
            0x404040
        )
    }

    // The prayer tooltip is drawn last so that it sits on top of everything else on the screen.
    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        super.render(mouseX, mouseY, partialTicks)
        val xEdge = (this.width - this.field_146999_f) / 2
        val yEdge = (this.height - this.field_147000_g) / 2
        func_191948_b(mouseX, mouseY)
        renderPrayerToolTip(mouseX, mouseY, xEdge, yEdge)
    }

    // Checks every grid cell against the cursor, using the same 16-pixel icon boxes as
    // renderPrayers. It shows a tooltip for the first hit and then stops.
    private fun renderPrayerToolTip(mouseX: Int, mouseY: Int, xEdge: Int, yEdge: Int) {
        val columnStart = 8
        val rowStart = 13
        for (y in 0 until ContainerPrayerBook.grid.height) {
            for (x in 0 until ContainerPrayerBook.grid.width) {
                val xMin = xEdge + 18 * x + columnStart
                val xMax = xMin + 16
                // Both bounds are inclusive. The 2-pixel gap between cells means no point falls in
                // two cells.
                if (xMin <= mouseX && xMax >= mouseX) {
                    val yMin = yEdge + 18 * y + rowStart
                    val yMax = yMin + 16
                    if (yMin <= mouseY && yMax >= mouseY) {
                        // Cells past the end of visiblePrayers return null and show no tooltip.
                        prayerBook.visiblePrayers.getOrNull(x + y * ContainerPrayerBook.grid.width)
                            ?.let {
                                renderTooltip(
                                    it,
                                    mouseX,
                                    mouseY,
                                    font
                                )
                                return
                            }
                    }
                }
            }
        }
    }

    // Satisfies ScreenAccess by passing the call to this screen's fillGradient.
    override fun drawGradRect(x1: Int, y1: Int, x2: Int, y2: Int, c1: Int, c2: Int) {
        fillGradient(x1, y1, x2, y2, c1, c2)
    }

    // Orders the lines as the prayer's name, then its requirement lines for the current player,
    // then its description.
    private fun makeListForTooltip(prayerBase: PrayerBase): List<String> {
        val tempList = mutableListOf<String>()
        tempList.add(prayerBase.displayName.func_150254_d())
        prayerBase.requirements.getTextComponents(usingPlayer)
            .mapTo(tempList) { it.func_150254_d() }
        tempList.addAll(prayerBase.description.toList())
        return tempList
    }

    // Draws a framed tooltip box next to the cursor. Lighting and depth testing are turned off
    // while it draws and restored at the end.
    private fun renderTooltip(prayerBase: PrayerBase, mouseX: Int, mouseY: Int, font: FontRenderer) {
        val list = makeListForTooltip(prayerBase)
        if (list.isEmpty()) return

        GlStateManager.disableRescaleNormal()
        RenderHelper.func_74518_a()
        GlStateManager.disableLighting()
        GlStateManager.disableDepthTest()
        // The empty-list return above means max() always has a value here.
        var textWidth = list.map { s: String -> font.func_78256_a(s) }.max()!!
        var x = mouseX + 12
        var y = mouseY - 12
        // The first line takes 8 pixels plus a 2-pixel gap, and each later line adds 10: three
        // lines give 8 + 2 + 20 = 30.
        var textHeight = 8
        if (list.size > 1) {
            textHeight += 2 + (list.size - 1) * 10
        }
        // If the box would run past the right edge, it flips to the left of the cursor. It then
        // ends 16 pixels before mouseX.
        if (x + textWidth > this.width) x -= 28 + textWidth
        // Pulls the box up so that its bottom frame stays on screen.
        if (y + textHeight + 6 > this.height) y = this.height - textHeight - 6
        // Both depth values are raised to 300 while the tooltip draws and set back to 0 at the
        // end.
        blitOffset = 300
        itemRenderer.field_77023_b = 300.0f
        val background = -0xfeffff0
        // These five fills form the background with its cut corners. Each uses the same color at
        // both ends, so the result is solid.
        fillGradient(x - 3, y - 4, x + textWidth + 3, y - 3, background, background)
        fillGradient(x - 3, y + textHeight + 3, x + textWidth + 3, y + textHeight + 4, background, background)
        fillGradient(x - 3, y - 3, x + textWidth + 3, y + textHeight + 3, background, background)
        fillGradient(x - 4, y - 3, x - 3, y + textHeight + 3, background, background)
        fillGradient(x + textWidth + 3, y - 3, x + textWidth + 4, y + textHeight + 3, background, background)
        val borderStart = 0x505000FF
        val borderEnd = 0x5028007F
        // The border runs just inside the background, as two vertical gradients plus top and
        // bottom strips.
        fillGradient(x - 3, y - 3 + 1, x - 3 + 1, y + textHeight + 3 - 1, borderStart, borderEnd)
        fillGradient(x + textWidth + 2, y - 3 + 1, x + textWidth + 3, y + textHeight + 3 - 1, borderStart, borderEnd)
        fillGradient(x - 3, y - 3, x + textWidth + 3, y - 3 + 1, borderStart, borderEnd)
        fillGradient(x - 3, y + textHeight + 2, x + textWidth + 3, y + textHeight + 3, borderStart, borderEnd)

        for (index in list.indices) {
            var line = list[index]
            // A line without its own formatting code gets a default one: one code for the title
            // line and another for every later line.
            if (!line.startsWith("\u00a7")) {
                line = "\u00a7" + (if (index == 0) '4'.toString() + line else '7'.toString() + line)
            }
            font.func_175063_a(line, x.toFloat(), y.toFloat(), -1)
            // The extra 2 pixels after the title match the 2-pixel gap counted in textHeight.
            if (index == 0) y += 2
            y += 10
        }
        blitOffset = 0
        itemRenderer.field_77023_b = 0.0f
        GlStateManager.enableLighting()
        GlStateManager.enableDepthTest()
        RenderHelper.func_74519_b()
        GlStateManager.enableRescaleNormal()
    }

}
