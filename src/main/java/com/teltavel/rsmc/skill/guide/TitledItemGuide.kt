package com.teltavel.rsmc.skill.guide

import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent

/** A guide entry showing an item icon under an explicit title. */
class TitledItemGuide(level: Int, icon: ItemStack, title: ITextComponent, notification: ITextComponent?, vararg description: ITextComponent) :
    Guide by ExplicitRecipeGuide(level, title, icon, emptyArray<ItemStack>(), 0, 0, notification, *description)
