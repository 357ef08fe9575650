package com.teltavel.rsmc.magic.potion

import net.minecraft.item.ItemStack

/** A potion's effect with its potencies, as the crucible stores them on the potion stack (tags effect, staticPotency, dynamicPotency). */
class PotionEffectInstance(val effect: PotionEffect, val staticPotency: Double, val dynamicPotency: Double) {
    companion object {
        private const val KEY_EFFECT = "effect"
        private const val KEY_STATIC = "staticPotency"
        private const val KEY_DYNAMIC = "dynamicPotency"

        /** The instance a potion stack carries, or null when it has none or the effect is unknown. */
        fun read(stack: ItemStack): PotionEffectInstance? {
            val tag = stack.tag ?: return null
            val effect = PotionEffects.getItem(tag.getString(KEY_EFFECT)) ?: return null
            return PotionEffectInstance(effect, tag.getDouble(KEY_STATIC), tag.getDouble(KEY_DYNAMIC))
        }
    }
}
