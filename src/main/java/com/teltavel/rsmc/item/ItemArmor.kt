package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World

/**
 * Armour of [baseItem] worn in the vanilla [slot]; the armour layer draws [texture] in the item's colour and [trimTexture] in its trim colour.
 */
class ItemArmor(
    properties: Properties,
    private val slot: EquipmentSlotType,
    private val baseItem: Item,
    layer: String,
    trimLayer: String
) : Item(properties), DecoratableItem {

    val texture = ResourceLocation("rsmc", "textures/models/armor/$layer.png")
    val trimTexture = ResourceLocation("rsmc", "textures/models/armor/$trimLayer.png")

    override fun getBaseItem(stack: ItemStack): Item = baseItem

    override fun getEquipmentSlot(stack: ItemStack): EquipmentSlotType = slot

    /** Puts the armour on when its slot is free and the wearer meets its equip requirements. */
    override fun onItemRightClick(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.getHeldItem(hand)
        val requirements = getEquipmentDetails(stack)?.getEquipRequirements(stack)
        if (!player.getItemStackFromSlot(slot).isEmpty || requirements?.checkAndNotify(world, player) == false)
            return ActionResult(ActionResultType.FAIL, stack)
        player.setItemStackToSlot(slot, stack.copy())
        stack.count = 0
        return ActionResult(ActionResultType.SUCCESS, stack)
    }
}
