/*
 * Shared base of the farmed-plant kits. It derives the skill level and XP from tierValue and
 * registers a tinted seed and harvest item named by kind. It prices the harvest from the seed.
 * After init it adds the seed to the Farming guide under the kind's category. Subclasses supply
 * plantData.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.data.PlantData
import com.teltavel.rsmc.skill.guide.ItemGuide
import net.minecraft.item.Item
import net.minecraft.util.text.TranslationTextComponent

/** A farmed plant of one [kind] (crop, berry, fruit): its seed grows on a patch into a plant harvested for [harvest]. */
abstract class FarmItemKit(name: String, val tierValue: Double, val color: Int, private val kind: String) :
    ItemKit(name, 1f / tierValue.toFloat()), HarvestProvider {

    /**
     * The level is (tier − 1) × 10, truncated, and the XP is tier × 6, e.g. tier 2.35 gives level
     * 13 and 14.1 XP.
     */
    val level = ((tierValue - 1) * 10).toInt()
    val experience = tierValue * 6

    override val seed: Item = ItemSeed(Item.Properties().group(ItemGroups.farming)).pre("item_${kind}_seed_$name").tint(color)
    override val harvest: Item = Item(Item.Properties().group(ItemGroups.farming)).pre("item_${kind}_$name").tint(color)

    abstract val plantData: PlantData

    override fun mapValues() {
        // Integer division, so a seed worth 3 gives a harvest worth 0.
        harvest.value = seed.value / 4
    }

    override fun postInit() {
        val stack = seed.stack
        Skills.FARMING.skillGuide.addGuide(ItemGuide(level, stack,
            TranslationTextComponent("guide.farming.seed.notification", stack.displayName),
            TranslationTextComponent("guide.farming.seed.description", harvest.stack.displayName)
        ), "guide.farming.category.${kind}s")
    }
}
