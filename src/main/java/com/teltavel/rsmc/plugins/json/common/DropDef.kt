/*
 * Builds weighted Drop values from JSON drop entries, looking each item up in Forge's item
 * registry; toDrops maps a whole array, and a null array gives an empty list.
 */
package com.teltavel.rsmc.plugins.json.common

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

/** A weighted drop: [min]..[max] (1 by default) of [item]; no item drops nothing. */
class DropDef(val weight: Float?, val item: String?, val min: Int?, val max: Int?) {
    val weighted: WeightedObject<Drop>
        get() {
            val min = min ?: 1
            // max defaults to the resolved min, so {min: 3} yields 3..3 and an entry with neither
            // gives 1..1.
            val drop = Drop(item?.let { ForgeRegistries.ITEMS.getValue(ResourceLocation(it)) }, min, max ?: min)
            return WeightedObject(drop, weight ?: 1f)
        }
}

fun Array<DropDef>?.toDrops() = this?.map { it.weighted } ?: emptyList()
