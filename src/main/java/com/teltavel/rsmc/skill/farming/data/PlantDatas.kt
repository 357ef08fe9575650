/*
 * Collects the plant data of ItemLibrary's crop, herb, berry, fruit and wood kits once, on first
 * use, and looks up a plant by its seed item or its block.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.block.Block
import net.minecraft.item.Item

object PlantDatas
{
    private val datas = mutableListOf<PlantData>()

    init
    {
        for (cropKit in ItemLibrary.cropKits)
        {
            datas.add(cropKit.plantData)
        }

        for (herbKit in ItemLibrary.herbKits)
        {
            datas.add(herbKit.plantData)
        }

        for (berryKit in ItemLibrary.berryKits)
        {
            datas.add(berryKit.plantData)
        }

        for (fruitKit in ItemLibrary.fruitKits)
        {
            datas.add(fruitKit.plantData)
        }

        for (woodKit in ItemLibrary.woodKits)
        {
            datas.add(woodKit.plantData)
        }
    }

    fun findMatchingPlant(seed: Item): PlantData?
    {
        // Returns the first match in the kit order above, or null if there is none; this is a
        // linear scan.
        return datas.firstOrNull { it.seed == seed }
    }

    fun findMatchingPlant(block: Block): PlantData?
    {
        // Uses the same first-match rule, matched by block.
        return datas.firstOrNull { it.block == block }
    }
}
