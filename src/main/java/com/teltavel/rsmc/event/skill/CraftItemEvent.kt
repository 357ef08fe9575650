/*
 * A cancelable event for an entity crafting with a recipe type, in which listeners may change the
 * output stacks or success, which starts at 1.0 by default.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import com.teltavel.rsmc.recipe.RecipeType
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

class CraftItemEvent(
    entity: LivingEntity,
    val recipeType: RecipeType,
    val output: Array<ItemStack>,
    var success: Double = 1.0
) : RSMCEntityEvent(entity) {

    override fun isCancelable(): Boolean = true

}
