/*
 * Draws the HUD once the full overlay is done. hudLines builds text and ARGB colour pairs, and the
 * rows are drawn 10 pixels apart from (4, 4). The first row shows stamina and prayer, then there
 * is one row per tracked skill, then the last XP gain while it is under 3 seconds old, fading out.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.data.getRsmc
import java.text.DecimalFormat
import net.minecraft.client.Minecraft
import net.minecraft.entity.player.PlayerEntity
import net.minecraftforge.client.event.RenderGameOverlayEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** The RSMC HUD: stamina and prayer points, the tracked skills, and the last XP gain for a few seconds. */
object ClientGuiRenderHandler {
    private const val XP_SHOWN_MS = 3000L
    private val FORMAT = DecimalFormat("#,###.#")

    @SubscribeEvent
    fun renderOverlay(event: RenderGameOverlayEvent.Post) {
        // The Post event fires for every overlay element, so filtering to ALL draws the HUD once
        // per frame.
        if (event.type != RenderGameOverlayEvent.ElementType.ALL) return
        val mc = Minecraft.getInstance()
        val player = mc.player ?: return
        hudLines(player).forEachIndexed { i, (text, color) -> mc.fontRenderer.drawStringWithShadow(text, 4f, 4f + 10 * i, color) }
    }

    /** The HUD's lines and colours for [player] at time [now] (ms). */
    fun hudLines(player: PlayerEntity, now: Long = System.currentTimeMillis()): List<Pair<String, Int>> {
        val rsmc = player.getRsmc()
        val lines = mutableListOf("Stamina: ${rsmc.staminaPoints.toInt()}  Prayer: ${rsmc.prayer.prayerPoints.toInt()}/${rsmc.prayer.maxPrayerPoints.toInt()}" to Colors.COLOR_WHITE)
        rsmc.skills.tracked.forEach {
            val skill = rsmc.skills.getSkill(it)
            lines += "${it.displayName.formattedText} ${skill.effectiveLevel} (${(skill.levelPercentage * 100).toInt()}%)" to it.colors.second
        }
        val message = rsmc.skills.lastExpMessage
        if (message != null && now - message.time < XP_SHOWN_MS) {
            // At 1500 ms old, alpha is 255 × 0.5 = 127. It is kept at 4 or more, because the font
            // renderer draws colours with a lower alpha byte as fully opaque.
            val alpha = (255 * (1 - (now - message.time).toDouble() / XP_SHOWN_MS)).toInt().coerceIn(4, 255)
            lines += "+${FORMAT.format(message.xp)} ${message.skill.skillBase.displayName.formattedText}" to ((alpha shl 24) or 0xFFFF00)
        }
        return lines
    }
}
