package com.teltavel.rsmc.plugins.json.common

import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

/** An item stack by item id, with a count (1 by default). */
class ItemStackDef(val item: String, val count: Int?) {
    val stack: ItemStack
        get() {
            val item = ForgeRegistries.ITEMS.getValue(ResourceLocation(item)) ?: return ItemStack.EMPTY
            return ItemStack(item, count ?: 1)
        }
}
