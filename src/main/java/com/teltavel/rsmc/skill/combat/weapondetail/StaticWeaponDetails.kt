package com.teltavel.rsmc.skill.combat.weapondetail

import net.minecraft.item.ItemStack
import net.minecraft.util.Hand

/** A two-handed weapon counts only in the main hand. */
class StaticWeaponDetails(val isTwoHanded: Boolean, override val attackTime: Long) : WeaponDetails {
    override fun isValidFor(stack: ItemStack, hand: Hand) = !isTwoHanded || hand == Hand.MAIN_HAND
}
