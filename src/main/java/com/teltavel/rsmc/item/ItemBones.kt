/*
 * Handles using a bone item at a position that has a PrayerAltarConfig. It checks a per-player
 * cooldown stored in persistent data and the item's SkillRequirements, then applies those
 * requirements scaled by the altar's multiplier. After that it consumes one item and sets the next
 * allowed game time from the Prayer skill's cooldown.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.block.PrayerAltarConfig
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.buriable.BoneBurialHandler
import com.teltavel.rsmc.item.buriable.BurialHandlers
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.item.Item
import net.minecraft.item.Item.Properties
import net.minecraft.util.ActionResultType
import net.minecraft.item.ItemUseContext

class ItemBones(properties: Properties, val requirements: SkillRequirements) : Item(properties) {

    override fun func_195939_a(context: ItemUseContext): ActionResultType {
        val player = context.func_195999_j() ?: return ActionResultType.PASS
        val world = context.func_195991_k()
        val pos = context.func_195995_a()
        val config = PrayerAltarConfig.getConfig(world, pos) ?: return ActionResultType.PASS

        val gameTime = world.func_82737_E()
        // "lastSacrifice" holds the game time at which the next use is allowed. For example, a
        // stored 1040 makes any use before game time 1040 return PASS.
        if (player.persistentData.func_74763_f("lastSacrifice") > gameTime) {
            return ActionResultType.PASS
        }
        if (!this.requirements.checkAndNotify(world, player)) {
            return ActionResultType.PASS
        }
        val multiplier = config.getMultiplier(player)
        // Requirements are applied only when world.field_72995_K is false, but the item is
        // consumed and the cooldown is stored on both sides.
        if (!world.field_72995_K) {
            this.requirements.applyAll(player, multiplier)
        }
        PlayerInventoryManager(player).consumeItem(context.func_195996_i(), 1)

        player.rsmc.let {
            val skill = it.skills[Skills.PRAYER]
            // The stored value is an absolute game time, so a cooldown of 40 set at game time 1000
            // stores 1040.
            val cooldown = skill.getCooldown(40L)
            player.persistentData.func_74772_a("lastSacrifice", gameTime + cooldown)
        }

        return ActionResultType.SUCCESS
    }

    init {
        // Each constructed instance registers itself with BoneBurialHandler.
        BurialHandlers.registerItem(this, BoneBurialHandler)
    }

}
