/*
 * Updates each player's stamina on every living update. Sprinting costs 0.2 each update. When not
 * sprinting and below the maximum, the player regains 0.05 plus 0.002 per effective Agility level.
 * Before it is applied, the rate is posted in a StaminaEvent, so listeners can change it or cancel
 * the update.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.skill.StaminaEvent
import com.teltavel.rsmc.skill.Skills
import net.minecraft.entity.player.PlayerEntity
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** Stamina: sprinting drains it, otherwise it regains (faster with Agility); at none left the player stops sprinting. */
object AgilityEventHandler {
    private const val DRAIN = 0.2
    private const val REGEN = 0.05
    private const val REGEN_PER_LEVEL = 0.002

    @SubscribeEvent
    fun livingUpdate(event: LivingEvent.LivingUpdateEvent) {
        val player = event.entityLiving as? PlayerEntity ?: return
        val rsmc = player.getRsmc()
        val rate = when {
            player.isSprinting -> -DRAIN
            // Example: an effective Agility level of 50 regains 0.05 + 0.1 = 0.15 per update; at
            // full stamina without sprinting, nothing is posted.
            rsmc.staminaPoints < RSMCData.MAX_STAMINA -> REGEN + REGEN_PER_LEVEL * rsmc.skills.getSkill(Skills.AGILITY).effectiveLevel
            else -> return
        }
        val stamina = StaminaEvent(player, rate)
        if (MinecraftForge.EVENT_BUS.post(stamina)) return
        // Stamina is kept at zero or above, and reaching zero forces the player out of sprinting.
        rsmc.staminaPoints = maxOf(0.0, rsmc.staminaPoints + stamina.rate)
        if (rsmc.staminaPoints <= 0.0) player.isSprinting = false
    }
}
