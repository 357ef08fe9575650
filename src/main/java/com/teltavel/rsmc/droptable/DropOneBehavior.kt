/*
 * Rolls a drop table by picking one Drop by weight and returning its items; a total weight of zero
 * or less, or no pick at all, gives an empty list.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects
import net.minecraft.item.ItemStack
import java.util.Random

/** One drop, picked by weight. */
object DropOneBehavior : DropTableBehavior {
    override fun getDrops(random: Random, drops: Collection<WeightedObject<Drop>>): Collection<ItemStack> =
        if (WeightedObjects.getTotalWeight(drops) <= 0f) emptyList() else WeightedObjects.getRandomItem(random, drops)?.theObject?.getItems(random) ?: emptyList()
}
