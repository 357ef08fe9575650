/*
 * Handles a right-click with a bow. It checks a per-player stamp in persistent data and takes the
 * arrow from the RSMC equipment ammo slot. It then checks the skill requirements of both the bow
 * and the arrow. On the server it spawns the arrow projectile, uses up one arrow and wears the
 * bow. Both sides play the sound and store the next allowed shot time.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.EntityProjectileArrow
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.SoundCategory
import net.minecraft.util.SoundEvents
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World

/** A bow: right-click shoots an arrow from the RSMC ammo slot, once every [attackTime] ms. */
class ItemBow(properties: Properties, val requirements: SkillRequirements, val attackTime: Long) : Item(properties) {

    override fun onItemRightClick(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val bow = player.getHeldItem(hand)
        val data = player.persistentData
        val now = System.currentTimeMillis()
        // The stored value is the earliest time of the next shot, not the time of the last one.
        // For example, a shot at 10000 ms with attackTime 1800 stores 11800, so any click before
        // 11800 gives PASS.
        if (data.getLong(KEY_LAST_SHOT) > now) return ActionResult(ActionResultType.PASS, bow)
        val ammo = player.rsmc.equipment.inventory.ammo
        val arrow = ammo.item as? ItemArrow
        // An empty slot, a non-arrow item and an arrow this bow can't fire all count as no ammo.
        // The message is sent only on the client side.
        if (ammo.isEmpty || arrow == null || !arrow.canFireFrom(bow)) {
            if (world.isRemote) player.sendMessage(TranslationTextComponent("info.bow.no_ammo"))
            return ActionResult(ActionResultType.FAIL, bow)
        }
        if (!requirements.checkAndNotify(world, player) || !arrow.requirements.checkAndNotify(world, player))
            return ActionResult(ActionResultType.FAIL, bow)

        if (!world.isRemote) {
            world.addEntity(EntityProjectileArrow(world, player, ammo, SPEED))
            // Players in creative mode keep their arrow, but the bow still takes damage.
            if (!player.isCreative) ammo.shrink(1)
            bow.damageItem(1, player) { it.sendBreakAnimation(hand) }
        }
        world.playSound(null, player.posX, player.posY, player.posZ, SoundEvents.ENTITY_ARROW_SHOOT, SoundCategory.PLAYERS, 1f, 1f)
        data.putLong(KEY_LAST_SHOT, now + attackTime)
        return ActionResult(ActionResultType.SUCCESS, bow)
    }

    private companion object {
        const val KEY_LAST_SHOT = "lastBowShot"
        const val SPEED = 3f
    }
}
