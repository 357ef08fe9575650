/*
 * Draws an overlay above living entities after their special render pass. It shows a red health
 * bar while damaged, the entity's combat level coloured by how it compares with the viewer's
 * level, and the icon of an active overhead prayer. renderSpecials filters out entities, then
 * stacks the three pieces using the vertical offset returned by renderHealthBar. Each piece draws
 * inside doRender, which builds a camera-facing, scaled matrix through GlSets.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.gl.GlSets
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.DisplayEffectsScreen
import net.minecraft.client.renderer.BufferBuilder
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.client.renderer.vertex.VertexFormat
import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraftforge.client.event.RenderLivingEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.client.config.GuiUtils
import org.lwjgl.opengl.GL11
import kotlin.math.ceil

object EntityRenderHandler {

    /**
     * Checked in order by getCombatColor, and the first match wins, so entries must go from the
     * highest threshold down. A difference of 5 fails "> 10", "> 8" and "> 6", then matches "> 4"
     * and gives 0xffb000. The last entry always matches.
     */
    private val combatColorPredicates = arrayListOf(
        ColorPredicate(0xff0000) { it > 10 },
        ColorPredicate(0xff3000) { it > 8 },
        ColorPredicate(0xff7000) { it > 6 },
        ColorPredicate(0xffb000) { it > 4 },
        ColorPredicate(0xffff00) { it > 0 },
        ColorPredicate(0xc0ff00) { it > -4 },
        ColorPredicate(0x80ff00) { it > -8 },
        ColorPredicate(0x40ff00) { it > -10 },
        ColorPredicate(0x00ff00) { true }
    )

    @SubscribeEvent
    fun renderSpecials(event: RenderLivingEvent.Specials.Post<*, *>) {
        val renderViewEntity = Minecraft.func_71410_x().field_175622_Z ?: return
        val entity = event.entity
        if (!entity.func_70685_l(renderViewEntity) || entity.func_70032_d(renderViewEntity) > 20 || entity.func_184215_y(
                renderViewEntity
            )
        )
            return

        // Skips the viewer's own entity while the current screen is a DisplayEffectsScreen.
        if(entity == renderViewEntity && Minecraft.func_71410_x().field_71462_r is DisplayEffectsScreen<*>) {
            return
        }

        var yOffset = event.y + entity.func_213302_cg() + 0.25f

        // The health bar returns -2 when nothing was drawn and -12 when a bar was drawn. The level
        // text and the prayer icon are placed relative to that value.
        val offset = renderHealthBar(entity, event.x, yOffset, event.z)

        renderCombatLevel(entity, event.x, yOffset, event.z, offset, renderViewEntity)

        renderOverheadPrayer(entity, event.x, yOffset, event.z, offset - 12)
    }

    private fun getCombatColor(difference: Int): Int {
        // Because the predicate list ends with an always-true entry, the 0xffff00 fallback is
        // reached only if that list changes.
        return combatColorPredicates.find { it.matches(difference) }?.color ?: 0xffff00
    }

    private fun renderCombatLevel(entity: LivingEntity, x: Double, y: Double, z: Double, offset: Int, renderViewEntity: Entity) {
        // If the view entity is missing its data or is not a LivingEntity, the viewer's level
        // counts as 0, so the difference is simply the entity's level.
        val combatLevel = (renderViewEntity as? LivingEntity)?.getRsmc()?.skills?.combatLevel ?: 0
        val entityLevel = entity.getRsmc().skills.combatLevel
        val levelDifference = entityLevel - combatLevel
        val color = getCombatColor(levelDifference)
        val scale = 0.026666667f // 1.6f / 60f
        doRender(x, y, z, scale) {
            val text = entityLevel.toString()
            val fontRenderer = Minecraft.func_71410_x().field_71466_p
            val width = fontRenderer.func_78256_a(text) / 2
            // The text is centred horizontally by shifting left by half its width.
            fontRenderer.func_211126_b(text, -width.toFloat(), offset.toFloat(), color)
        }
    }

    private fun renderOverheadPrayer(entity: LivingEntity, x: Double, y: Double, z: Double, offset: Int) {
        val overhead = entity.getRsmc().prayer.activePrayers.firstOrNull { it.overhead } ?: return
        val scale = 0.001953125f //1 / 512f
        doRender(x, y, z, scale) {
            Minecraft.func_71410_x().field_71446_o.func_110577_a(overhead.prayerIcon)

            // The icon is a 256-unit square centred on x. At a scale of 1/512 it moves up by
            // offset*12. A bar offset of -12 gives an offset here of -24, so the top edge is at
            // -128 - 288 = -416.
            GuiUtils.drawTexturedModalRect(-128, -128 + offset * 12, 0, 0, 256, 256, 0f)
        }
    }

    /**
     * Moves to the render position and turns by the render manager's two angles so the drawing
     * faces the camera. The negative x and y scale mirrors the axes. The colour is reset to white
     * before and after the block so that no tint leaks in or out.
     */
    private inline fun doRender(x: Double, y: Double, z: Double, scale: Float, block: GlSets.() -> Unit) {
        GlSets {
            gl(matrix) {
                GlStateManager.translatef(x.toFloat(), y.toFloat(), z.toFloat())
                GlStateManager.normal3f(0.0f, 1.0f, 0.0f)
                val minecraft = Minecraft.func_71410_x()
                val renderManager = minecraft.func_175598_ae()
                GlStateManager.rotatef(-renderManager.field_78735_i, 0.0f, 1.0f, 0.0f)
                GlStateManager.rotatef(renderManager.field_78732_j, 1.0f, 0.0f, 0.0f)
                GlStateManager.scalef(-scale, -scale, scale)
                GlStateManager.color4f(1f, 1f, 1f, 1f)

                // Lighting is disabled while the block draws
                gli(lighting) {
                    block(this)
                }

                GlStateManager.color4f(1f, 1f, 1f, 1f)
            }
        }
    }

    /**
     * Returns -2 at full health or above without drawing anything.
     */
    private fun renderHealthBar(entity: LivingEntity, x: Double, y: Double, z: Double): Int {
        val currentHealth = entity.func_110143_aJ()
        val maxHealth = entity.func_110138_aP()
        if (currentHealth >= maxHealth)
            return -2

        val maxWidth = 40
        val halfMaxWidth = maxWidth / 2

        // Scales health onto 40 units and rounds up, so any positive health shows at least 1 unit.
        // For example, 7 of 20 health gives ceil(14.0) = 14, filling from -20 to -6.
        val relHealth = ceil((maxWidth * currentHealth).toDouble() / maxHealth).toInt()


        val scale = 0.026666667f // 1.6f / 60f
        doRender(x, y, z, scale) {
            gli(texture) {
                // A black frame 2 units wider than the bar on each side. The red fill sits at z
                // -0.01 so it layers against the frame.
                drawSolidRect(-halfMaxWidth - 2, -4, halfMaxWidth + 2, 4, 0f, 0)
                drawSolidRect(-halfMaxWidth, -2, -halfMaxWidth + relHealth, 2, -0.01f, 0xff0000)
            }
        }

        return -12
    }

    /**
     * These component operators let a 0xRRGGBB Int be destructured; for example, 0xff3000 becomes
     * 255, 48, 0. Any alpha bits are dropped, and posCol supplies 255.
     */
    private operator fun Int.component1(): Int = (this shr 16) and 0xFF

    private operator fun Int.component2(): Int = (this shr 8) and 0xFF

    private operator fun Int.component3(): Int = this and 0xFF

    private fun drawSolidRect(x0: Int, y0: Int, x1: Int, y1: Int, zLevel: Float, color: Int) {
        val (r, g, b) = color

        draw(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f) {
            // The corners go around the rectangle in order, as GL_QUADS needs.
            it.posCol(x0, y0, zLevel, r, g, b)
            it.posCol(x0, y1, zLevel, r, g, b)
            it.posCol(x1, y1, zLevel, r, g, b)
            it.posCol(x1, y0, zLevel, r, g, b)
        }
    }

    private fun BufferBuilder.posCol(x: Int, y: Int, z: Float, r: Int, g: Int, b: Int, a: Int = 255) {
        this.func_181662_b(x.toDouble(), y.toDouble(), z.toDouble()).func_181669_b(r, g, b, a).func_181675_d()
    }

    /**
     * Starts the shared buffer in the given mode and format, lets the block add vertices, then
     * draws. Each vertex the block adds must match the format, here position plus colour.
     */
    private inline fun draw(glMode: Int, format: VertexFormat, block: (BufferBuilder) -> Unit) {
        val tessellator = Tessellator.func_178181_a()
        val vb = tessellator.func_178180_c()
        vb.func_181668_a(glMode, format)
        block(vb)
        tessellator.func_78381_a()
    }

    /**
     * Pairs an RGB colour with a test on the level difference.
     */
    private class ColorPredicate(val color: Int, val matches: (Int) -> Boolean)
}
