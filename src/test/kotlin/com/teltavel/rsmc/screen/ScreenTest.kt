package com.teltavel.rsmc.screen

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.container.ContainerEquipment
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import net.minecraft.client.Minecraft
import net.minecraft.client.settings.KeyBinding
import net.minecraftforge.client.event.InputEvent
import net.minecraftforge.common.MinecraftForge
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.lwjgl.glfw.GLFW

class ScreenTest {
    private fun press(key: Int) {
        KeyBinding.setKeyBindState(key, true)
        KeyBinding.onTick(key)
        MinecraftForge.EVENT_BUS.post(InputEvent.KeyInputEvent(key, 0, GLFW.GLFW_PRESS, 0))
        KeyBinding.setKeyBindState(key, false)
    }

    @Test
    fun `key R opens the skills screen and its guides, key G the equipment screen with its stats`() {
        val player = Game.player()
        val mc = Minecraft.getInstance()
        press(GLFW.GLFW_KEY_R)
        val skills = mc.currentScreen as ScreenSkills
        skills.render(0, 0, 0f)
        val x = (skills.width - 3 * ScreenSkills.MODULE_WIDTH) / 2 + 5.0
        val y = (skills.height - (Skills.skills.size + 2) / 3 * ScreenSkills.MODULE_HEIGHT) / 2 + 5.0
        assertTrue(skills.mouseClicked(x, y, 0))
        (mc.currentScreen as ScreenSkillGuide).render(0, 0, 0f)
        press(GLFW.GLFW_KEY_G)
        val equipment = mc.currentScreen as ScreenEquipment
        equipment.render(0, 0, 0f)
        assertTrue(player.openContainer is ContainerEquipment && equipment.container is ContainerEquipment)
    }
}
