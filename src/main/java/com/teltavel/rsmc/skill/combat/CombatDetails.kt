/*
 * Keeps three lookup tables from an item to its combat stats, equipment details and weapon
 * details. The table maps are private, so stats can be filled only by the add functions and read
 * only by the stack-based getters. Those getters return null for unregistered items.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.skill.combat.equipmentdetail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.itemstat.ItemStats
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

/**
 * Keyed by Item, so every stack of one item shares an entry, and adding again for the same item
 * replaces the earlier value.
 */
private val itemStats = HashMap<Item, ItemStats>()
private val equipmentDetails = HashMap<Item, EquipmentDetails>()
private val weaponDetails = HashMap<Item, WeaponDetails>()

fun Item.addItemStats(stats: ItemStats) {
    itemStats[this] = stats
}

fun Item.addEquipmentDetails(details: EquipmentDetails) {
    equipmentDetails[this] = details
}

fun Item.addWeaponDetails(details: WeaponDetails) {
    weaponDetails[this] = details
}

/**
 * The Item extension above compiles to a static method with the same JVM signature as this
 * function, so the distinct JVM name is needed to avoid a clash.
 */
@JvmName("addItemStatsTo")
fun addItemStats(item: Item, stats: ItemStats) = item.addItemStats(stats)

@JvmName("addEquipmentDetailsTo")
fun addEquipmentDetails(item: Item, details: EquipmentDetails) = item.addEquipmentDetails(details)

@JvmName("addWeaponDetailsTo")
fun addWeaponDetails(item: Item, details: WeaponDetails) = item.addWeaponDetails(details)

fun ItemStack.getItemStats(): ItemStats? = itemStats[item]

fun ItemStack.getWeaponDetails(): WeaponDetails? = weaponDetails[item]

fun getEquipmentDetails(stack: ItemStack): EquipmentDetails? = equipmentDetails[stack.item]
