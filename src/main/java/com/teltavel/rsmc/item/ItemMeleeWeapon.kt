package com.teltavel.rsmc.item

import net.minecraft.item.Item
import net.minecraft.item.ItemStack

/** A melee weapon made from [baseItem]. */
class ItemMeleeWeapon(properties: Properties, private val baseItem: Item) : Item(properties), DecoratableItem {
    override fun getBaseItem(stack: ItemStack): Item = baseItem
}
