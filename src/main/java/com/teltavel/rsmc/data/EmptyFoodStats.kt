/*
 * Stands in for FoodStats with one shared object whose overrides ignore every update and always
 * report 20, 0.5 and false, so the values read from it never change.
 */
package com.teltavel.rsmc.data

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.FoodStats

/**
 * A fake food stats implementation which will essentially disable the
 * hunger bar.
 */
object EmptyFoodStats : FoodStats() {
    override fun func_75114_a(foodLevelIn: Int) {
    }

    override fun func_75115_e(): Float {
        return 0.5f
    }

    override fun func_75119_b(foodSaturationLevelIn: Float) {
    }

    override fun func_75122_a(foodLevelIn: Int, foodSaturationModifier: Float) {
    }

    override fun func_75116_a(): Int {
        return 20
    }

    override fun func_75121_c(): Boolean {
        return false
    }

    override fun func_221410_a(maybeFood: Item, stack: ItemStack) {
    }

    /**
     * Overridden without a super call, so the base class update never runs.
     */
    override fun func_75118_a(player: PlayerEntity) {
    }

    override fun func_75113_a(exhaustion: Float) {
    }
}
