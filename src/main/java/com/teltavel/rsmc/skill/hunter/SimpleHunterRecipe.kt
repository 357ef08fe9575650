/*
 * Defines a hunter recipe that matches a position when the world's lookup there is in its biome
 * array, and gates access on skill requirements. On completion the requirements are applied to the
 * player before the outputs go into their inventory. The catch chance scales between two fixed
 * chances with the entity's hunter effectiveness.
 */
package com.teltavel.rsmc.skill.hunter

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import kotlin.math.min

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.biome.Biome

class SimpleHunterRecipe(
        private val requirements: SkillRequirements,
        private val baseChance: Double,
        private val highChance: Double,
        private val biomes: Array<Biome>,
        private val outputs: () -> Array<ItemStack>) : HunterRecipe {

    override fun canEntityAccess(entity: LivingEntity): Boolean {
        return this.requirements.canAccess(entity)
    }

    override fun matches(world: World, pos: BlockPos): Boolean {
        return this.biomes.contains(world.func_180494_b(pos))
    }

    override fun onComplete(player: PlayerEntity) {
        this.requirements.applyAll(player)
        val inv = PlayerInventoryManager(player)

        // The outputs function is invoked on every completion, so each reward comes from a new
        // call of it.
        for (element in this.outputs())
            inv.addItem(element)
    }

    // Interpolates from the base to the high chance by half the hunter effectiveness, capped at 1
    override fun calculateCatchChance(entity: LivingEntity): Double {
        val cap = 1.0
        val skill = entity.rsmc.skills.getSkill(Skills.HUNTER)
        val effectiveness = (skill.effectiveness / 2)

        val shifted = min(cap, effectiveness)

        // Example: baseChance 0.2, highChance 0.6 and effectiveness 1.0 give shifted 0.5 and a
        // chance of 0.4, while effectiveness 3.0 is capped to 1 and gives 0.6.
        return ((highChance - baseChance) * shifted) + baseChance
    }

}
