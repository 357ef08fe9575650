/*
 * Lays out fixed-height rows in a vertically centred panel: row 0 is the title, row 1 the current
 * assignment, row 2 the cancel line and rows 3 onward the open tasks. Drawing, highlighting and
 * clicking all map a mouse y to a row by floorDiv of its distance from top by ROW. A click updates
 * the local manager at once and then messages the server.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.data.SlayerManager
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.slayer.CancelSlayerTaskMessage
import com.teltavel.rsmc.packets.slayer.SelectSlayerTaskMessage
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.resources.I18n
import net.minecraft.util.text.ITextComponent

/**
 * A slayer master's menu: the current assignment with a cancel line, then the master [key]'s open tasks.
 * Clicking an open task asks the server for it at gem [tier].
 */
class ScreenSlayer(private val slayer: SlayerManager, title: ITextComponent, private val key: String, private val tier: Double) : Screen(title) {
    private val tasks get() = slayer.getAvailableTasks(key)
    private val left get() = (width - WIDTH) / 2
    /**
     * The panel is tasks.size + 3 rows tall, centred: with 2 tasks on a 240-high screen, top =
     * (240 − 60) / 2 = 90.
     */
    private val top get() = (height - (tasks.size + 3) * ROW) / 2

    override fun isPauseScreen() = false

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        fill(left, top, left + WIDTH, top + (tasks.size + 3) * ROW, 0xC0101010.toInt())
        drawCenteredString(font, title.formattedText, width / 2, top + 2, Colors.COLOR_WHITE)
        val assignment = slayer.currentAssignment
        val current = if (assignment == null) I18n.format("gui.slayer.no_task")
        else "${I18n.format("gui.slayer.task")}: ${assignment.monster} ${assignment.killed}/${assignment.amount}"
        drawString(font, current, left + 4, top + ROW + 2, 0xFFFF00)
        if (assignment != null) drawString(font, I18n.format("gui.slayer.cancel"), left + 4, top + 2 * ROW + 2, colorAt(mouseY, 2, 0xFF5555))
        tasks.forEachIndexed { i, id ->
            val text = id ?: I18n.format("gui.slayer.taken")
            drawString(font, text, left + 4, top + (i + 3) * ROW + 2, if (id == null) 0x808080 else colorAt(mouseY, i + 3, Colors.COLOR_WHITE))
        }
    }

    override fun mouseClicked(mouseX: Double, mouseY: Double, button: Int): Boolean {
        if (button != 0 || mouseX < left || mouseX >= left + WIDTH) return false
        // floorDiv keeps clicks above the panel negative: 5 pixels above top gives row −1 rather
        // than 0.
        val row = Math.floorDiv(mouseY.toInt() - top, ROW)
        if (row == 2 && slayer.currentAssignment != null) {
            slayer.currentAssignment = null
            RSMCPacketHandler.sendToServer(CancelSlayerTaskMessage)
            return true
        }
        val index = row - 3
        val tasks = tasks
        // Taking a task is refused while one is assigned or when the slot is already taken.
        if (index !in tasks.indices || tasks[index] == null || slayer.currentAssignment != null) return false
        // Marked taken locally before the request goes out, so a second click on that row does
        // nothing.
        tasks[index] = null
        RSMCPacketHandler.sendToServer(SelectSlayerTaskMessage(key, index, tier))
        return true
    }

    /**
     * Cyan marks the row under the mouse, by the same row mapping as mouseClicked.
     */
    private fun colorAt(mouseY: Int, row: Int, color: Int) = if (Math.floorDiv(mouseY - top, ROW) == row) 0x55FFFF else color

    private companion object {
        const val WIDTH = 200
        const val ROW = 12
    }
}
