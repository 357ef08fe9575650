package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.item.ItemStack
import java.util.Random

/** How a drop table turns its weighted drops into items. */
interface DropTableBehavior {
    fun getDrops(random: Random, drops: Collection<WeightedObject<Drop>>): Collection<ItemStack>
}
