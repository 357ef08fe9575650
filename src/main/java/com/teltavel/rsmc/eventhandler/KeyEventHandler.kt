/*
 * Registers client-side key bindings for the mod and runs each binding's action when its key is
 * pressed. The init block builds every binding into a private list. onSetupClient registers that
 * list with the game, and onKeyPress checks the same list in order on each key input event. The
 * equipment key and Shift-prayer key only send a request to the server. The plain prayer and PVP
 * keys first change the local player's rsmc data, then send the new state to the server.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.OpenEquipmentMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.TogglePVPMessage
import com.teltavel.rsmc.packets.prayer.OpenPrayerBookMessage
import com.teltavel.rsmc.packets.prayer.TogglePrayersMessage
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.settings.KeyBinding
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.client.event.InputEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.client.registry.ClientRegistry
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import org.lwjgl.glfw.GLFW

object KeyEventHandler {
    private val keyBindings = ArrayList<RSMCKeyBinding>()

    init {
        keyBinding("key.skills", GLFW.GLFW_KEY_R, OpenSkillsScreen)
        keyBinding("key.spell", GLFW.GLFW_KEY_V, CastOrOpenSpellBook)
        // With Shift held, the key asks the server to open the prayer book; otherwise it flips the
        // local prayer state and reports the result.
        keyBinding("key.prayer", GLFW.GLFW_KEY_B, {
            if (Screen.hasShiftDown()) {
                RSMCPacketHandler.sendToServer(OpenPrayerBookMessage)
            } else {
                val player = Minecraft.getInstance().player
                val prayer = player.getRsmc().prayer
                // activating is captured before the flip, so if the flag still reads false right
                // after being set to true, activation did not take and the player is told they
                // need prayer points.
                val activating = !prayer.active
                prayer.active = !prayer.active
                if(activating && !prayer.active) {
                    player.sendMessage(TranslationTextComponent("info.need_prayer_points"))
                }
                RSMCPacketHandler.sendToServer(TogglePrayersMessage(prayer.active, player.entityId))
            }
        })
        keyBinding("key.equipment", GLFW.GLFW_KEY_G, {
            RSMCPacketHandler.sendToServer(OpenEquipmentMessage)
        })
        keyBinding("key.pvp", GLFW.GLFW_KEY_P, {
            val player = Minecraft.getInstance().player
            val rsmc = player.getRsmc()
            // lastPVP is read as a future cut-off time: turning PVP off is refused until the clock
            // passes it, while turning it on is never blocked here.
            if(rsmc.pvpFlag && player.persistentData.getLong("lastPVP") > System.currentTimeMillis()) {
                player.sendMessage(TranslationTextComponent("info.combat.pvp_recent"))
                // This return leaves only the lambda, so neither the flag nor the server is
                // changed.
                return@keyBinding
            }
            rsmc.pvpFlag = !rsmc.pvpFlag
            val translationKey = if(rsmc.pvpFlag) "info.combat.pvp_enabled" else "info.combat.pvp_disabled"
            player.sendMessage(TranslationTextComponent(translationKey))
            RSMCPacketHandler.sendToServer(TogglePVPMessage(rsmc.pvpFlag))
        })
    }

    /**
     * Must run once during client setup; without it the bindings exist but the game never reports
     * their keys as pressed.
     */
    fun onSetupClient(event: FMLClientSetupEvent) {
        for (binding in keyBindings) {
            ClientRegistry.registerKeyBinding(binding)
        }
    }

    @SubscribeEvent
    fun onKeyPress(event: InputEvent.KeyInputEvent) {
        for (binding in keyBindings) {
            // isPressed consumes one queued press per call, so stopping after the first hit leaves
            // other pressed bindings for later key events.
            if (binding.isPressed) {
                binding.onPress(event)
                return
            }
        }
    }

    private fun keyBinding(desc: String, keyCode: Int, onPress: (InputEvent.KeyInputEvent) -> Unit) {
        // Every binding shares the one category, so they are grouped together in the controls
        // screen.
        val keyBinding = RSMCKeyBinding(desc, keyCode, "key.categories.rsmc", onPress)
        keyBindings.add(keyBinding)
    }

    /**
     * A vanilla KeyBinding that also carries the action onKeyPress runs for it.
     */
    private class RSMCKeyBinding(desc: String, keyCode: Int, category: String, val onPress : (InputEvent.KeyInputEvent) -> Unit) :
        KeyBinding(desc, keyCode, category)
}
