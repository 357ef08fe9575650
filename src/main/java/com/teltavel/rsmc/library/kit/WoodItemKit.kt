/*
 * Builds, for one wood type, its blocks, items, plant data and tree feature, and derives nearly
 * every stat from the single tierValue. Fields initialize from top to bottom, so the blocks that
 * take planks must come after it, and `this` reaches block constructors and the feature supplier
 * before the kit is fully built. mapValues sets the values of the planks and the strung bows from
 * other items' values. postInit then adds construction costs, the log_gen break requirement,
 * guides, and combat details and stats. The top-level properties and helpers at the end supply the
 * Block.Properties used above.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCompostBin
import com.teltavel.rsmc.block.BlockDoor
import com.teltavel.rsmc.block.BlockFire
import com.teltavel.rsmc.block.BlockLog
import com.teltavel.rsmc.block.BlockLogGen
import com.teltavel.rsmc.block.BlockPlanks
import com.teltavel.rsmc.block.BlockPrayerAltar
import com.teltavel.rsmc.block.BlockSapling
import com.teltavel.rsmc.block.BlockSlab
import com.teltavel.rsmc.block.BlockStairs
import com.teltavel.rsmc.block.BlockTreeLeaves
import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.block.behavior.NO_ANIMATE_TICK
import com.teltavel.rsmc.item.ItemBow
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.getValue
import com.teltavel.rsmc.item.setBreakRequirement
import com.teltavel.rsmc.item.setValue
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.FireColorHandler
import com.teltavel.rsmc.library.item.colors.PlantColorHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.addEquipmentDetails
import com.teltavel.rsmc.skill.combat.addItemStats
import com.teltavel.rsmc.skill.combat.addWeaponDetails
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipmentdetail.StaticEquipmentDetails
import com.teltavel.rsmc.skill.combat.itemstat.StaticItemStats
import com.teltavel.rsmc.skill.combat.weapondetail.StaticWeaponDetails
import com.teltavel.rsmc.skill.construction.addConstruction
import com.teltavel.rsmc.skill.farming.data.WoodTreeData
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.world.BlockGenerator

import net.minecraft.block.Block
import net.minecraft.block.FenceBlock
import net.minecraft.block.FenceGateBlock
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.gen.feature.AbstractTreeFeature
import net.minecraft.world.gen.feature.NoFeatureConfig
import net.minecraftforge.common.ToolType

import kotlin.math.floor

/**
 * The item kit gets 1 / tierValue as its second argument, so tier 2 passes 0.5. T must be both a
 * tree feature and a BlockGenerator. featureSupplier runs twice: with true for the sapling and
 * with false for the world feature.
 */
class WoodItemKit<T>(name: String, val tierValue: Double, val color: Int, light: Int,
                     leavesColor: Int, compost: Block, featureSupplier: (Boolean, WoodItemKit<*>) -> T,
                     plankParticles : BlockAnimateTick = NO_ANIMATE_TICK,
                     logParticles : BlockAnimateTick = NO_ANIMATE_TICK,
                     leavesParticles : BlockAnimateTick = NO_ANIMATE_TICK,
                     material: Material = ItemLibrary.material_hard_wood
) : ItemKit(name, 1f / tierValue.toFloat()), SeedProvider where T : AbstractTreeFeature<NoFeatureConfig>, T : BlockGenerator {
    /**
     * Truncates toward zero, so tier 1 gives 0, tier 2 gives 15 and tier 3.5 gives 37 (from 37.5).
     */
    val level = ((tierValue - 1.0) * 15.0).toInt()
    /**
     * Grows with the square of the tier: tier 1 gives 20.0 and tier 2 gives (10 + 15) * 2 = 50.0.
     */
    val experience = (tierValue * 5 + 15) * tierValue
    /**
     * Bow durability: tier 1 gives 150 and tier 2 gives 4 * 2 * 50 = 400.
     */
    val maxUses = ((tierValue + 2) * tierValue * 50).toInt()

    /**
     * The Ranged level needed to use the bows: tier 2 gives 10.
     */
    private val usageLevel = ((tierValue - 1.0) * 10.0).toInt()

    /**
     * Truncated, so tiers from 2.0 up to 2.99 all give harvest level 1.
     */
    private val harvestLevel = (tierValue - 1.0).toInt()
    /**
     * Tier 2 gives 2400 for the fire block.
     */
    private val burnTime = (tierValue * 1200).toInt()
    /**
     * Scales log and fire hardness; built blocks use the fixed hardness in conProps instead.
     */
    private val hardness = (tierValue * 3.0).toFloat()

    /**
     * This is the log variant that gets the Woodcutting break requirement in postInit, whereas log
     * below carries a Firemaking requirement.
     */
    val log_gen: Block = BlockLogGen(logProps(material, hardness, harvestLevel), logParticles, this)
            .pre("block_log_${name}_gen", ItemGroups.fletching)
    /**
     * Firemaking gives 1.25 times the base experience, so tier 2 gives 62.5.
     */
    val log: Block = BlockLog(logProps(material, hardness, harvestLevel), logParticles,
            SkillRequirements()
                    .require(SkillData(Skills.FIREMAKING, level, experience * 1.25)), this)
            .pre("block_log_$name", ItemGroups.fletching)
    /**
     * Leaves are tinted with leavesColor; every other tinted block here uses color.
     */
    val leaves: Block = tint(BlockTreeLeaves(LEAVES_PROPERTIES, leavesParticles)
            .pre("block_leaves_$name", ItemGroups.fletching), leavesColor)
    /**
     * Runs while the kit is still being constructed, so any field declared below this one, such as
     * feature, is still unset if the supplier reads it.
     */
    val sapling: Block = BlockSapling(featureSupplier(true, this), SAPLING_PROPERTIES, leavesParticles)
            .pre("block_sapling_$name", ItemGroups.fletching)
    val planks: Block = tint(BlockPlanks(conProps(harvestLevel).func_200951_a(light), plankParticles)
            .pre("block_planks_$name", ItemGroups.fletching), this.color)

    /**
     * Has no item group, unlike the other blocks, and is tinted by FireColorHandler, not by the
     * kit color.
     */
    val fire: Block = tint(BlockFire(logProps(Material.field_151575_d, hardness, harvestLevel), burnTime, logParticles)
            .pre("block_fire_$name"), FireColorHandler)
    /**
     * The compost block passed to the constructor is handed straight to the bin.
     */
    val bin: Block = tint(BlockCompostBin(conProps(harvestLevel), plankParticles, compost)
            .pre("block_bin_$name", ItemGroups.farming), this.color)

    /**
     * Colored with both the wood color and the leaves color.
     */
    val farming: Block = ItemFactories.farming("block_farming_tree_$name", PlantColorHandler(color, leavesColor))

    /**
     * This block and the ones below read planks during construction, so planks must stay declared
     * above them.
     */
    val slab: Block = tint(BlockSlab(Block.Properties.func_200950_a(planks))
            .pre("block_slab_$name", ItemGroups.fletching), this.color)
    val stairs: Block = tint(BlockStairs(planks.func_176223_P(), Block.Properties.func_200950_a(planks))
            .pre("block_stairs_$name", ItemGroups.fletching), this.color)
    val fence: Block = tint(FenceBlock(Block.Properties.func_200950_a(planks))
            .pre("block_fence_$name", ItemGroups.fletching), this.color)
    val fence_gate: Block = tint(FenceGateBlock(Block.Properties.func_200950_a(planks))
            .pre("block_fence_gate_$name", ItemGroups.fletching), this.color)
    val door: Block = tint(BlockDoor(Block.Properties.func_200950_a(planks))
            .pre("block_door_$name", ItemGroups.fletching), this.color)
    val altar: Block = tint(BlockPrayerAltar(Block.Properties.func_200950_a(planks), this)
            .pre("block_prayer_altar_$name", ItemGroups.fletching), this.color)

    /**
     * Satisfies SeedProvider.
     */
    override val seed = tint(ItemSeed(Item.Properties().func_200916_a(ItemGroups.farming))
            .pre("item_tree_seed_$name"), this.color)

    /**
     * Plain items with no behavior of their own; mapValues reads their values to price the strung
     * bows.
     */
    val unstrung_shortbow = tint(Item(Item.Properties().func_200916_a(ItemGroups.fletching))
            .pre("item_unstrung_shortbow_$name"), this.color)
    val unstrung_longbow  = tint(Item(Item.Properties().func_200916_a(ItemGroups.fletching))
            .pre("item_unstrung_longbow_$name"), this.color)

    /**
     * The 2400 and 3000 here are given again to addDetails in postInit, so a change to one literal
     * needs the matching change there.
     */
    val shortbow = tint(ItemBow(Item.Properties().func_200916_a(ItemGroups.fletching).func_200918_c(maxUses),
            SkillRequirements().require(Skills.RANGED, usageLevel), 2400L).pre("item_shortbow_$name"), this.color)
    val longbow = tint(ItemBow(Item.Properties().func_200916_a(ItemGroups.fletching).func_200918_c(maxUses),
            SkillRequirements().require(Skills.RANGED, usageLevel), 3000L).pre("item_longbow_$name"), this.color)

    /**
     * The equipment requirement uses the same usageLevel that gates bow use.
     */
    private fun addDetails(item: Item, skill: SkillBase, isTwo: Boolean, attackTime: Long) {
        item.addEquipmentDetails(StaticEquipmentDetails(SkillRequirements().require(skill, usageLevel), CombatTypes.ranged))
        item.addWeaponDetails(StaticWeaponDetails(isTwo, attackTime))
    }

    /**
     * Reads the values of log, the unstrung bows and the bowstring, so those must already be set.
     * For example, 100 + 20 gives bows worth 108.
     */
    override fun mapValues(){
        planks.setValue(log.getValue() / 4)
        shortbow.setValue(((unstrung_shortbow.getValue() + ItemLibrary.item_bowstring.getValue()) * 0.9).toInt())
        longbow.setValue(((unstrung_longbow.getValue() + ItemLibrary.item_bowstring.getValue()) * 0.9).toInt())
    }

    // Costs scale with how many planks the block is worth.
    private fun construction(block: Block, exp: Double, nails: Double, multiplier: Double, prefab: Boolean = false) {
        // Experience is scaled unrounded, but nails are rounded up: at tier 2 a fence needs ceil(4
        // * 4/3) = 6 nails.
        block.addConstruction(level, exp * multiplier, "wood", Math.ceil(nails * multiplier).toInt(), prefab)
    }

    override fun postInit() {
        // Tier 2 gives 25 per plank, so stairs at 1.5 give 37.5.
        val expPerPlank = experience * 0.5
        val nailPerPlank = tierValue * 2.0
        // Only planks are marked prefab.
        construction(planks, expPerPlank, nailPerPlank, 1.0, true)
        construction(slab, expPerPlank, nailPerPlank, 0.5)
        construction(stairs, expPerPlank, nailPerPlank, 1.5)
        construction(fence, expPerPlank, nailPerPlank, 4.0 / 3.0)
        construction(fence_gate, expPerPlank, nailPerPlank, 2.0)
        construction(door, expPerPlank, nailPerPlank, 2.0)

        // Gates breaking log_gen, not log, at the base level and experience.
        log_gen.setBreakRequirement(SkillRequirements().require(Skills.WOODCUTTING, level, experience))

        ItemLibrary.addBreakGuide(log, Skills.WOODCUTTING, level, "logs")
        // Adds a Firemaking entry under the logs category at level.
        addSimpleGuide(log.getStack(), Skills.FIREMAKING)

        addWieldingGuide("shortbows", shortbow)
        addWieldingGuide("longbows", longbow)

        addDetails(shortbow, Skills.RANGED, true, 2400L)
        addDetails(longbow, Skills.RANGED, true, 3000L)
        // Zero at tier 1, so every bow stat falls back to its constant: 5 and 5 for the shortbow,
        // 6 and 6 for the longbow.
        val scale = (tierValue - 1.0) * 1.5

        // At tier 2 (scale 1.5) this gives Ranged 27 and Sight 20.
        shortbow.addItemStats(StaticItemStats().also {
            it.set(Skills.RANGED, floor(scale * 15.0).toInt() + 5)
            it.set(Skills.SIGHT, floor(scale * 10.0).toInt() + 5)
        })
        // At tier 2 this gives Ranged 25 and Sight 27, trading the shortbow's Ranged for Sight.
        longbow.addItemStats(StaticItemStats().also {
            it.set(Skills.RANGED, floor(scale * 13.0).toInt() + 6)
            it.set(Skills.SIGHT, floor(scale * 14.0).toInt() + 6)
        })
    }

    /**
     * Uses level, not usageLevel, and both the category and the title are "logs".
     */
    private fun addSimpleGuide(stack: ItemStack, skill: SkillBase) {
        addGuide("logs", "logs", level, stack, skill)
    }

    /**
     * Always files the entry under Ranged and uses usageLevel as its level.
     */
    private fun addWieldingGuide(category: String, item: Item) {
        addGuide(category, "wielding", usageLevel, item.getStack(), Skills.RANGED)
    }

    /**
     * The translation keys come from title, for example guide.wielding.notification, and each gets
     * the stack's text. The category key is built from the skill's name and category.
     */
    private fun addGuide(category: String, title: String, level: Int, stack: ItemStack, skill: SkillBase) {
        ItemGuide(level, stack,
                TranslationTextComponent("guide.$title.notification", stack.func_200301_q()),
                TranslationTextComponent("guide.$title.description", stack.func_200301_q())).run {
            skill.skillGuide.addGuide(this, "guide.${skill.name}.category.$category")
        }
    }

    /**
     * A getter, so each read builds a new WoodTreeData.
     */
    val plantData: WoodTreeData get() = WoodTreeData(this)

    /**
     * Declared last, so every other field is already assigned when the supplier runs.
     */
    val feature: T = featureSupplier(false, this).pre("feature_tree_$name")
}

/**
 * One shared instance for all kits, with hardness 0.2 but explosion resistance 10000.
 */
internal val LEAVES_PROPERTIES: Block.Properties = Block.Properties.create(Material.LEAVES)
    .hardnessAndResistance(0.2f, 10000f).tickRandomly().sound(SoundType.PLANT)

/**
 * Saplings break instantly, do not block movement and tick randomly.
 */
internal val SAPLING_PROPERTIES: Block.Properties = Block.Properties.create(Material.PLANTS)
    .doesNotBlockMovement().tickRandomly().hardnessAndResistance(0f).sound(SoundType.PLANT)

/** Logs and fires: axe-harvested, unbreakable by explosions. */
internal fun logProps(material: Material, hardness: Float, harvestLevel: Int): Block.Properties = Block.Properties.create(material)
    .sound(SoundType.WOOD).hardnessAndResistance(hardness, 10000f).harvestLevel(harvestLevel).harvestTool(ToolType.AXE)

/** Built wooden blocks; a new object each call, as callers go on changing it. */
internal fun conProps(harvestLevel: Int): Block.Properties = Block.Properties.create(Material.WOOD)
    .sound(SoundType.WOOD).hardnessAndResistance(2f, 10000f).harvestLevel(harvestLevel).harvestTool(ToolType.AXE)
