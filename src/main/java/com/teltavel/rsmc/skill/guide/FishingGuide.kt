package com.teltavel.rsmc.skill.guide

import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/** A guide entry for a catch: caught with [item] in [source], where [text] says. */
class FishingGuide(item: Item, result: ItemStack, level: Int, text: ITextComponent, source: ITextComponent) :
    Guide by ExplicitRecipeGuide(
        level, result.displayName, result, arrayOf(ItemStack(item)), 1, 1,
        TranslationTextComponent("guide.fishing.notification", result.displayName),
        text, TranslationTextComponent("guide.fishing.source", source)
    )
