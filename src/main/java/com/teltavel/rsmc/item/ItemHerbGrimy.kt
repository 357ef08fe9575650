/*
 * Cleans grimy herbs on right-click. Once the per-player cooldown stamp and the herb's
 * requirements pass, it posts a cancellable CleanHerbEvent carrying one grimy herb, one clean herb
 * and the Herblore cooldown. On the server it consumes the event's grimy count and adds clean
 * herbs in proportion. It then grants the requirements' XP for each herb cleaned.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.CleanHerbEvent
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge

/** A grimy herb: right-click cleans it into the kit's clean herb for Herblore XP. */
class ItemHerbGrimy(properties: Properties, val requirements: SkillRequirements, val herbItemKit: HerbItemKit) : Item(properties) {

    override fun onItemRightClick(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.getHeldItem(hand)
        val data = player.persistentData
        val now = System.currentTimeMillis()
        // A cooldown that has not yet expired and unmet requirements both give PASS, not FAIL.
        if (data.getLong(KEY_LAST_CLEAN) > now || !requirements.checkAndNotify(world, player))
            return ActionResult(ActionResultType.PASS, stack)

        val cooldown = player.rsmc.skills.getSkill(Skills.HERBLORE).getCooldown(COOLDOWN)
        val event = CleanHerbEvent(player, ItemStack(this), ItemStack(herbItemKit.clean), cooldown)
        if (MinecraftForge.EVENT_BUS.post(event)) return ActionResult(ActionResultType.PASS, stack)

        if (!world.isRemote) {
            val inv = PlayerInventoryManager(player)
            // cleaned is the requested count minus what consumeItem returns. The output scales by
            // cleanHerb over grimyHerb with integer division, e.g. grimy 2 and clean 3 with 2
            // cleaned adds 3*2/2 = 3.
            val cleaned = event.grimyHerb.count - inv.consumeItem(event.grimyHerb, event.grimyHerb.count)
            if (cleaned > 0) {
                inv.addItem(ItemStack(herbItemKit.clean, event.cleanHerb.count * cleaned / event.grimyHerb.count))
                requirements.applyAll(player, cleaned)
            }
        }
        // Set on both sides even when nothing was cleaned, using the cooldown as the event left
        // it.
        data.putLong(KEY_LAST_CLEAN, now + event.cooldown)
        return ActionResult(ActionResultType.SUCCESS, stack)
    }

    private companion object {
        const val KEY_LAST_CLEAN = "lastHerbClean"
        const val COOLDOWN = 1200L
    }
}
