/*
 * Holds an entity's RSMC-only gear and its fighting style, and saves both to NBT.
 * EquipmentInventory uses each EquipmentSlot's ordinal as its inventory index, and the cape,
 * gloves and other properties read and write that index through a delegate. writeToNBT stores only
 * non-empty slots, each tagged with its index. readFromNBT empties the inventory first and then
 * puts each stack back at its stored index.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyle
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyles
import net.minecraft.entity.LivingEntity
import net.minecraft.inventory.Inventory
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import kotlin.reflect.KProperty

/** The items in RSMC's own equipment slots, one slot per [EquipmentSlot]. */
class EquipmentInventory : Inventory(EquipmentSlot.values().size) {
    var cape by Slot(EquipmentSlot.CAPE)
    var gloves by Slot(EquipmentSlot.GLOVES)
    var neck by Slot(EquipmentSlot.NECK)
    var hand by Slot(EquipmentSlot.HAND)
    var ammo by Slot(EquipmentSlot.AMMO)

    /**
     * Property delegate that goes straight to the inventory: the slot's ordinal is the index, so
     * reordering EquipmentSlot would also move saved items, which are stored by index, into other
     * slots.
     */
    private class Slot(private val slot: EquipmentSlot) {
        operator fun getValue(inv: Inventory, property: KProperty<*>): ItemStack = inv.getStackInSlot(slot.ordinal)
        operator fun setValue(inv: Inventory, property: KProperty<*>, value: ItemStack) = inv.setInventorySlotContents(slot.ordinal, value)
    }
}

/** An entity's RSMC equipment and fighting style. */
class Equipment(parent: RSMCData) {
    val inventory = EquipmentInventory()
    var fightingStyle: FightingStyle = FightingStyles.controlled

    /** The summed bonus of all worn and held gear to [skill]. */
    fun getTotalWorn(entity: LivingEntity, skill: SkillBase): Int =
        CombatCalculator.getWornStats(entity).firstOrNull { it.first == skill }?.second ?: 0

    fun writeToNBT(nbt: CompoundNBT) {
        val items = ListNBT()
        for (i in 0 until inventory.sizeInventory) {
            val stack = inventory.getStackInSlot(i)
            // Empty slots are skipped; the Slot byte keeps the index so readFromNBT can put each
            // stack back where it was.
            if (!stack.isEmpty) items.add(stack.write(CompoundNBT()).apply { putByte("Slot", i.toByte()) })
        }
        nbt.put("items", items)
        nbt.putString("fightingStyle", fightingStyle.name)
    }

    fun readFromNBT(nbt: CompoundNBT) {
        // Cleared first because only non-empty slots were written, so any slot missing from the
        // list must end up empty.
        inventory.clear()
        // 10 is the NBT id of a compound tag.
        nbt.getList("items", 10).forEach {
            val tag = it as CompoundNBT
            inventory.setInventorySlotContents(tag.getByte("Slot").toInt(), ItemStack.read(tag))
        }
        fightingStyle = FightingStyles.getFightingStyle(nbt.getString("fightingStyle"))
    }
}
