package com.teltavel.rsmc.library.kit

import net.minecraft.item.Item

/** A kit whose plant is harvested for [harvest]. */
interface HarvestProvider : SeedProvider {
    val harvest: Item
}
