package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.recipe.GridRecipe
import net.minecraft.item.ItemStack
import net.minecraft.util.text.TranslationTextComponent

/** A guide entry for a grid recipe (anvil, artisan table): its output, description and input grid. */
class RecipeGuide(recipe: GridRecipe, descriptionKey: String, level: Int, output: ItemStack) :
    Guide by ExplicitRecipeGuide(
        level, output.displayName, output, recipe.input, recipe.width, recipe.height,
        TranslationTextComponent("guide.recipe.notification", output.displayName),
        TranslationTextComponent(descriptionKey)
    )
