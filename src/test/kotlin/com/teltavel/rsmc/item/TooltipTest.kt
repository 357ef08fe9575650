/*
 * Checks the item tooltip handler by posting an ItemTooltipEvent for the client player and reading
 * the text of each line. Values come from a JSON file loaded by ItemValues.load. Holding shift
 * adds herb and skill requirement lines, and an itemValue tag on the stack replaces the mapped
 * value.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.client.Minecraft
import net.minecraft.client.settings.KeyBinding
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.ItemTooltipEvent
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.lwjgl.glfw.GLFW
import java.io.File

class TooltipTest {
    private fun tooltip(stack: ItemStack) = mutableListOf<ITextComponent>().also {
        MinecraftForge.EVENT_BUS.post(ItemTooltipEvent(stack, Minecraft.getInstance().player, it, ITooltipFlag.TooltipFlags.NORMAL))
    }.map { it.string }

    @Test
    fun `a hovered herb shows its mapped value and, with shift, its herb and requirement lines`() {
        Game.player()
        val kit = ItemLibrary.kit_guam
        // The file is written, then read by ItemValues.load before the finally block deletes it,
        // so later tooltips use values already loaded.
        val file = File("./rsmc/values/t-items-test.json")
        file.parentFile.mkdirs()
        file.writeText("""{"rsmc:item_herb_seed_guam": 400}""")
        try { ItemValues.load() } finally { file.delete() }
        val plain = tooltip(ItemStack(kit.clean, 2))
        // The JSON maps the seed to 400, yet a two-stack of the clean herb must show a line
        // holding both 90 and 180.
        assertTrue(plain.any { "tooltip.item.value" in it && "90" in it && "180" in it }, plain.toString())
        assertTrue(plain.any { "tooltip.item.show_info" in it }, plain.toString())
        KeyBinding.setKeyBindState(GLFW.GLFW_KEY_LEFT_SHIFT, true)
        // Shift is released in finally, so a failing tooltip call cannot leave it held for later
        // tests.
        val shifted = try { tooltip(ItemStack(kit.clean)) } finally { KeyBinding.setKeyBindState(GLFW.GLFW_KEY_LEFT_SHIFT, false) }
        assertTrue(shifted.any { "tooltip.item.herb" in it } && shifted.any { "tooltip.skill.requirement" in it }, shifted.toString())
        // An itemValue tag of 7 on the stack replaces the mapped value, so the value line must end
        // in 7.
        val tagged = ItemStack(kit.clean).apply { orCreateTag.putInt("itemValue", 7) }
        assertTrue(tooltip(tagged).any { "tooltip.item.value" in it && it.endsWith("7") })
    }
}
