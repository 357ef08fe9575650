package com.teltavel.rsmc.container

import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.EquipmentItem
import net.minecraft.entity.player.PlayerInventory

/** The player's RSMC equipment slots (cape, gloves, neck, hand, ammo), each taking only items worn there, and their inventory. */
class ContainerEquipment(windowId: Int, inv: PlayerInventory) : ContainerStation(
    ContainerRegistry.equipment, windowId, inv, inv.player.rsmc.equipment.inventory,
    EquipmentSlot.values().map { 44 + it.ordinal * 18 to 35 }, { 0f }, {},
    accepts = { i, stack -> (stack.item as? EquipmentItem)?.equipmentSlot == EquipmentSlot.values()[i] }
)
