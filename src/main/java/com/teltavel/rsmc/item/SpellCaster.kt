package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

/** An item that casts spells: it may waive runes, gates casting and sets the delay between casts. */
interface SpellCaster {
    fun reduceRunes(stack: ItemStack, caster: LivingEntity, runes: MutableList<ItemStack>)
    fun getRequirements(stack: ItemStack): SkillRequirements
    fun getAttackTime(stack: ItemStack): Long
}
