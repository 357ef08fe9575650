package com.teltavel.rsmc.library.kit

import net.minecraft.item.Item

/** A kit that grows from a seed. */
interface SeedProvider {
    val seed: Item
}
