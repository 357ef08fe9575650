/*
 * Builds a berry kit's blocks: the wild bush that is harvested, its farming-patch block tinted
 * with the leaf and berry colours, and a generator that places one bush. plantData ties these and
 * the seed to the bush patch.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.colors.PlantColorHandler
import com.teltavel.rsmc.skill.farming.conditions.environment.AnyEnvironment
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.skill.farming.data.PlantData
import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature
import net.minecraft.block.Block

/** A berry bush, picked for 1-3 berries at a time. */
class BerryItemKit(name: String, tierValue: Double, color: Int, leavesColor: Int) : FarmItemKit(name, tierValue, color, "berry") {
    val bush: Block = ItemFactories.harvestLeaves("block_bush_$name", level, experience, this, leavesColor, color)
    val farming: Block = ItemFactories.farming("block_farming_bush_$name", PlantColorHandler(leavesColor, color))
    private val generator = SingleBlockFeature(bush.defaultState)

    /**
     * A new PlantData is built on each read. The tier-scaled argument is 3600 × tier, truncated,
     * e.g. tier 1.5 gives 5400.
     */
    override val plantData: PlantData
        get() = PlantData(seed, farming, generator, FarmingPatches.bush, AnyEnvironment, level, experience, (3600 * tierValue).toInt(), 0.15)
}
