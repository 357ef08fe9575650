/*
 * Builds the full set of blocks, items and a world feature for one herb tier, deriving the level,
 * experience and feature chance from a single tier value. The constructor creates each object,
 * names it through pre with a prefixed id, and tints it with the herb colour. postInit then sets
 * the farming break requirement, adds the clean herb to the herblore data and adds guide entries.
 * mapValues derives item values from the seed's value.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.ItemHerb
import com.teltavel.rsmc.item.ItemHerbGrimy
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.breakRequirement
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.colors.PlantColorHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.data.HerbData
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature
import net.minecraft.block.Block
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.text.TranslationTextComponent

/**
 * The ItemKit argument is the reciprocal of the tier, so tier 2.0 passes 0.5f.
 */
class HerbItemKit(name: String, val tierValue: Double, val color: Int) : ItemKit(name, 1.0f / tierValue.toFloat()), HarvestProvider {

    /**
     * For example, tier 2.0 gives level 8, experience 16.0 and feature chance 16, while tier 1.0
     * gives level 0.
     */
    val level = ((tierValue - 1.0) * 8).toInt()
    val experience = tierValue * 8.0
    val featureChance = (tierValue * 8.0).toInt()

    override val harvest : ItemHerbGrimy
    val clean : ItemHerb
    override val seed : ItemSeed
    val plant: Block
    val farming : Block
    val feature : SingleBlockFeature
    val firemakingRequirements: SkillRequirements = SkillRequirements()
        .require(Skills.FIREMAKING, level, experience)

    val plantData get() = HerbData(this)

    init {
        // plant has to be built before feature, which is created from plant's default state.
        plant = ItemFactories.harvestBlock(level, experience, this, 5, 8).pre("block_herb_$name", ItemGroups.farming).tint(color)
        farming = ItemFactories.farming("block_farming_herb_$name", PlantColorHandler(color))
        seed = ItemSeed(Item.Properties().group(ItemGroups.farming)).pre("item_herb_seed_$name").tint(color)
        this.clean = ItemHerb(Item.Properties().group(ItemGroups.herblore), this).pre("item_herb_$name").tint(color, Colors.COLOR_WHITE)
        this.harvest = ItemHerbGrimy(Item.Properties().group(ItemGroups.herblore), SkillRequirements().require(Skills.HERBLORE, level, experience), this).pre("item_grimy_$name").tint(color, Colors.COLOR_WHITE, Colors.COLOR_BRONZE)
        feature = SingleBlockFeature(plant.defaultState).pre("feature_herb_$name")
    }

    override fun postInit() {
        plant.breakRequirement = SkillRequirements().require(Skills.FARMING, level, experience)
        // The herblore requirement uses tierValue * 50 as experience instead of experience, giving
        // 100.0 for tier 2.0.
        HerbloreData.addHerb(clean, PotionMixin(
            SkillRequirements().require(Skills.HERBLORE, level, tierValue * 50.0),
            0,
            tierValue * 0.01,
            color
        ))
        addGuide("cleaning", harvest.stack, Skills.HERBLORE)
        addGuide("herbs", clean.stack, Skills.FIREMAKING)
    }

    /**
     * Adds one guide entry that unlocks at this kit's level, with translation keys built from the
     * skill name and the category.
     */
    private fun addGuide(category: String, stack: ItemStack, skill: SkillBase) {
        skill.skillGuide.addGuide(
            ItemGuide(level, stack,
                notificationDescription = TranslationTextComponent("guide.${skill.name}.herb.notification", stack.displayName),
                description = arrayOf(TranslationTextComponent("guide.${skill.name}.herb.description", stack.displayName))
            ),
            "guide.${skill.name}.category.$category")
    }

    override fun mapValues() {
        // harvest is assigned before clean because clean's value is computed from harvest's value,
        // which in turn follows the seed's value.
        harvest.value = seed.value / 4
        clean.value = harvest.value * 9 / 10
    }

}
