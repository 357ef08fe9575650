/*
 * Returns the items of every drop entry and ignores the weights, joining each entry's items into
 * one list.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.item.ItemStack
import java.util.Random

object DropAllBehavior: DropTableBehavior {

    /**
     * Every entry gets the same Random, and an empty collection gives an empty list.
     */
    override fun getDrops(random: Random, drops: Collection<WeightedObject<Drop>>): Collection<ItemStack> =
        drops.flatMap { it.theObject.getItems(random) }

}
