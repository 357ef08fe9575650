/*
 * Builds a fruit kit: harvestable fruit leaves and a farming-patch block tinted with the leaf and
 * fruit colours. It also builds a tree generator of oak logs under those leaves. plantData puts it
 * on the fruit patch and needs the tropical environment only for tropical kits.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.feature.KitTreeFeature
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.colors.PlantColorHandler
import com.teltavel.rsmc.skill.farming.conditions.environment.AnyEnvironment
import com.teltavel.rsmc.skill.farming.conditions.environment.TropicalEnvironment
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.skill.farming.data.PlantData
import net.minecraft.block.Block
import net.minecraft.block.Blocks

/** A fruit tree: an oak trunk under fruit-bearing leaves, picked for 1-3 fruit at a time; [tropical] ones need a warm, wet biome. */
class FruitItemKit(name: String, tierValue: Double, color: Int, leavesColor: Int, private val tropical: Boolean) :
    FarmItemKit(name, tierValue, color, "fruit") {
    val leaves: Block = ItemFactories.harvestLeaves("block_fruit_leaves_$name", level, experience, this, leavesColor, color)
    val farming: Block = ItemFactories.farming("block_farming_fruit_$name", PlantColorHandler(leavesColor, color))
    private val generator = KitTreeFeature(true, { Blocks.OAK_LOG }, { leaves }, 3)

    /**
     * A new PlantData is built on each read. The tier-scaled argument is 6000 × tier, truncated,
     * e.g. tier 1.5 gives 9000.
     */
    override val plantData: PlantData
        get() = PlantData(seed, farming, generator, FarmingPatches.fruit, if (tropical) TropicalEnvironment else AnyEnvironment,
            level, experience, (6000 * tierValue).toInt(), 0.1)
}
