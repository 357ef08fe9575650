/*
 * An event that lets listeners change the progress needed for an item of a given recipe type.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import com.teltavel.rsmc.recipe.RecipeType
import net.minecraft.entity.LivingEntity

class ItemProgressEvent(
    entity: LivingEntity,
    val recipeType: RecipeType,
    var requiredProgress: Int
) : RSMCEntityEvent(entity)
