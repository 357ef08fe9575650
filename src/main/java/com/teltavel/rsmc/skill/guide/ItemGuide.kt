package com.teltavel.rsmc.skill.guide

import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent

/** A guide entry showing an item under its own name. */
class ItemGuide(level: Int, stack: ItemStack, notificationDescription: ITextComponent?, vararg description: ITextComponent) :
    Guide by TitledItemGuide(level, stack, stack.displayName, notificationDescription, *description)
