/*
 * Right-clicking a slayer gem first checks its skill requirements. On the server it then records
 * the gem's registry id and tier as the player's open slayer menu, and sends the menu message to
 * that player only.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.slayer.OpenSlayerMenuMessage
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.world.World
import net.minecraftforge.fml.network.PacketDistributor

/** A slayer gem: contacts the slayer master keyed by the gem's id, offering tasks of the gem's [tier]. */
class ItemSlayerGem(properties: Properties, private val requirements: SkillRequirements, private val tier: Double) : Item(properties) {

    override fun onItemRightClick(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.getHeldItem(hand)
        // Failing requirements return FAIL on both client and server, so nothing is recorded or
        // sent.
        if (!requirements.checkAndNotify(world, player)) return ActionResult(ActionResultType.FAIL, stack)
        if (!world.isRemote) {
            player.rsmc.slayer.openMenu = registryName.toString() to tier
            val message = OpenSlayerMenuMessage(translationKey, registryName.toString(), tier)
            // The cast to ServerPlayerEntity holds because this branch runs only when the world is
            // not remote.
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player as ServerPlayerEntity }, message)
        }
        return ActionResult(ActionResultType.SUCCESS, stack)
    }
}
