package com.teltavel.rsmc.droptable

import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import java.util.Random

/** [min]..[max] of [item]; no item, or a count of 0, drops nothing. */
class Drop(private val item: Item?, private val min: Int, private val max: Int) {
    fun getItems(random: Random): List<ItemStack> {
        val count = if (max > min) min + random.nextInt(max - min + 1) else min
        if (item == null || count <= 0) return emptyList()
        return listOf(ItemStack(item, count))
    }
}
