/*
 * Builds a crop kit: a harvestable plant block yielding min to max items, registered with its
 * block item in the farming tab and tinted. It also builds a farming-patch block using the crop
 * colour handler and a generator that places one plant. plantData pairs them with the crop patch.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.colors.CropColorHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.farming.conditions.environment.AnyEnvironment
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.skill.farming.data.PlantData
import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature
import net.minecraft.block.Block

/** A crop grown on tilled soil, harvested for [min]..[max] of its produce. */
class CropItemKit(name: String, tierValue: Double, color: Int, min: Int, max: Int) : FarmItemKit(name, tierValue, color, "crop") {
    val plant: Block = ItemFactories.harvestBlock(level, experience, this, min, max).pre("block_crop_$name", ItemGroups.farming).tint(color)
    val farming: Block = ItemFactories.farming("block_farming_crop_$name", CropColorHandler)
    private val generator = SingleBlockFeature(plant.defaultState)

    /**
     * A new PlantData is built on each read. The tier-scaled argument is 1800 × tier, truncated,
     * e.g. tier 2.5 gives 4500.
     */
    override val plantData: PlantData
        get() = PlantData(seed, farming, generator, FarmingPatches.crop, AnyEnvironment, level, experience, (1800 * tierValue).toInt(), 0.25)
}
