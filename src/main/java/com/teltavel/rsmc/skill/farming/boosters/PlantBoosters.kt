/*
 * Keeps a fixed, ordered list of compost plant boosters and picks the one that applies at a given
 * position. The list is filled once, when the object is first used, and lookups walk it in the
 * order the boosters were added.
 */
package com.teltavel.rsmc.skill.farming.boosters

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

object PlantBoosters {

    private val boosters = arrayListOf<PlantBooster>()

    init {
        boosters += PlantBoosterCompost(ItemLibrary.block_compost_normal, growth = 0.95, quality = 0.95)
        boosters += PlantBoosterCompost(ItemLibrary.block_compost_super, quality = 0.75)
        boosters += PlantBoosterCompost(ItemLibrary.block_compost_swift, growth = 0.9)
        boosters += PlantBoosterCompost(ItemLibrary.block_compost_potent, quality = 0.5)
        boosters += PlantBoosterCompost(ItemLibrary.block_compost_rapid, growth = 0.8)
        boosters += PlantBoosterCompost(ItemLibrary.block_compost_immune, growth = 1.2, quality = 0.0)
        boosters += PlantBoosterCompost(ItemLibrary.block_compost_mega, growth = 0.6, quality = 1.5)
        boosters += PlantBoosterCompost(ItemLibrary.block_compost_ultra, growth = 0.8, quality = 0.5)
    }

    /**
     * Returns the first booster whose matches accepts the position, or null when none does; if
     * several match, the one added earlier wins.
     */
    fun findMatchingBooster(world: World, pos: BlockPos) =
        boosters.firstOrNull { booster -> booster.matches(world, pos) }

}
