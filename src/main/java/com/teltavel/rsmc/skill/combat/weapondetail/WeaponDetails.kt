package com.teltavel.rsmc.skill.combat.weapondetail

import net.minecraft.item.ItemStack
import net.minecraft.util.Hand

/** How a weapon is held and how fast it attacks. */
interface WeaponDetails {
    /** Milliseconds between attacks. */
    val attackTime: Long

    fun isValidFor(stack: ItemStack, hand: Hand): Boolean
}
