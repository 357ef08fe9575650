package com.teltavel.rsmc.block.behavior

import com.teltavel.rsmc.library.kit.HarvestProvider

/** Fruit and berry leaves: between [min] and [max] of the kit's harvest. */
class HarvestLeavesDropProvider(min: Int, max: Int, kit: HarvestProvider) : HarvestDropProvider(min, max, kit)
