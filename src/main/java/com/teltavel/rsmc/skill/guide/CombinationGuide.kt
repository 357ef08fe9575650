package com.teltavel.rsmc.skill.guide

import net.minecraft.item.ItemStack
import net.minecraft.util.text.TranslationTextComponent

/** A guide entry for combining items: the inputs in a row, then the output. */
class CombinationGuide(inputs: Array<ItemStack>, output: ItemStack, level: Int) :
    Guide by ExplicitRecipeGuide(
        level, output.displayName, output, inputs, inputs.size, 1,
        TranslationTextComponent("guide.recipe.notification", output.displayName),
        TranslationTextComponent("guide.recipe.combination")
    )
