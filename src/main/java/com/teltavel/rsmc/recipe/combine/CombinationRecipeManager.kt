/*
 * Builds a single ordered list of combination recipes once, when the object is first used, and
 * answers lookups against it. Each add helper does three things together. It appends a recipe
 * carrying a SkillRequirements built from the given SkillData. It registers a deferred value
 * mapper with ItemValueMappers. It adds a CombinationGuide to that skill's guide under a category
 * key. findMatchingRecipe scans the list in insertion order and returns the first recipe that
 * accepts both the player and the stacks, so the order of the init block decides which recipe wins
 * when several fit.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.CombinationGuide
import com.teltavel.rsmc.util.ItemValueMappers
import com.teltavel.rsmc.util.inventory.InventoryManager
import kotlin.math.sqrt
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.item.Items

object CombinationRecipeManager {

    /**
     * Insertion order matters, because findMatchingRecipe returns the first hit.
     */
    private val recipes: MutableList<CombinationRecipe> = ArrayList()

    /**
     * Custom recipes
     */
    init {
        // Added first, so potion merging is tried before every other recipe.
        recipes.add(PotionCombinationRecipe)

        for(metal in ItemLibrary.metalKits)
            addArrowRecipe(metal)

        val wool = getStack(ItemLibrary.item_wool_ball)
        val chisel = getStack(ItemLibrary.item_chisel)
        val runeEssence = getStack(ItemLibrary.item_rune_essence)
        for(gem in ItemLibrary.gemKits){
            val category = "guide.crafting.category.${gem.materialName}"
            val gemStack = getStack(gem.gem)
            // The uncut gem is cut with the chisel at gem.level, and the cut gem is then split
            // into 4 gemscales at gem.level + 3.
            addToolRecipe(category, chisel, getStack(gem.uncut_gem), gemStack, 20L,
                SkillData(Skills.CRAFTING, gem.level, gem.experience))
            addToolRecipe(category, chisel, gemStack, stack(gem.gemscale, 4), 20L,
                SkillData(Skills.CRAFTING, gem.level + 3, gem.experience))
            // Rune essence plus a cut gem gives a slayer gem, checked against MAGIC rather than
            // CRAFTING.
            addBasicRecipe("guide.magic.category.gems", runeEssence, gemStack, getStack(gem.slayer_gem), 20L,
                SkillData(Skills.MAGIC, gem.level, gem.experience))

            for(metal in ItemLibrary.metalKits) {
                // One stringing recipe is made for every metal and gem pair, each at level 0 with
                // a flat 4.0 experience.
                addBasicRecipe(category, wool, ItemLibrary.item_unstrung_amulet.getItem(metal, gem), ItemLibrary.item_amulet.getItem(metal, gem), 10L,
                    SkillData(Skills.CRAFTING, 0, 4.0))
            }
        }

        val knife = getStack(ItemLibrary.item_knife)
        val bowstring = getStack(ItemLibrary.item_bowstring)
        for(wood in ItemLibrary.woodKits) {
            val level = wood.level
            val category = "guide.fletching.category.${wood.materialName}"
            val experience = wood.experience
            // Shaft count uses integer division, (level / 15 + 1) * 4: level 1 gives 4, level 30
            // gives 12, and level 45 gives 16.
            addToolRecipe(category, knife, getStack(wood.log), stack(ItemLibrary.item_arrowshaft, (level / 15 + 1) * 4), 10L,
                SkillData(Skills.FLETCHING, level, experience * 0.5))
            // Stringing a bow grants three times the experience that cutting a log into shafts
            // grants (1.5 against 0.5).
            addBasicRecipe(category, bowstring, getStack(wood.unstrung_shortbow), getStack(wood.shortbow), 30L,
                SkillData(Skills.FLETCHING, level, experience * 1.5))
            addBasicRecipe(category, bowstring, getStack(wood.unstrung_longbow), getStack(wood.longbow), 30L,
                SkillData(Skills.FLETCHING, level, experience * 1.5))

            val staff = ItemLibrary.item_staff.getItem(wood)
            val woodLevelSq = (wood.level * wood.level).toDouble()
            for(rune in ItemLibrary.runeKits) {
                val runeLevelSq = (rune.level * rune.level).toDouble()
                // Level is the truncated hypotenuse of the wood and rune levels: wood 30 with rune
                // 40 gives sqrt(2500) = 50, and wood 20 with rune 20 gives sqrt(800) ≈ 28.28,
                // stored as 28.
                val requiredLevel = sqrt(woodLevelSq + runeLevelSq).toInt()
                addBasicRecipe("guide.crafting.category.staves", getStack(rune.orb), staff, ItemLibrary.item_elemental_staff.getItem(wood, rune), 40L,
                    SkillData(Skills.CRAFTING, requiredLevel, wood.experience + rune.exp * 5))
            }
        }

        for(leather in ItemLibrary.leatherKits) {
            // Cutting hide into leather needs leather.level + 3 and gives 0.8 times
            // leather.experience.
            addToolRecipe("guide.crafting.category.${leather.materialName}", knife, getStack(leather.kebbit_hide), getStack(leather.kebbit_leather), 20L,
                SkillData(Skills.CRAFTING, leather.level + 3, leather.experience * 0.8))
        }
    }

    private fun addArrowRecipe(kit: MetalItemKit) {
        // Experience is two fifths of kit.experience.
        val requirement = SkillData(Skills.FLETCHING, kit.level, kit.experience * 2 / 5)
        val arrowhead = getStack(kit.arrowhead)
        val arrowShaft =  getStack(ItemLibrary.item_arrowshaft)
        val arrow =  getStack(kit.arrow)
        val output = arrayOf(arrow)
        val recipe = ArrowCombinationRecipe(SkillRequirements().require(requirement), arrowhead, arrowShaft, output, 16)
        recipes.add(recipe)
        // The mapper and guide inputs include a third stack, Items.field_151008_G, that is not
        // passed to ArrowCombinationRecipe.
        val inputs = arrayOf(arrowhead, arrowShaft, getStack(Items.field_151008_G))
        // The lambda captures inputs and output and only runs when ItemValueMappers invokes it.
        ItemValueMappers.addMapper { ItemValueMappers.doRecipeMapping(inputs, output) }

        // Every metal's arrow is listed under the same arrows category.
        requirement.skillBase.skillGuide
            .addGuide(CombinationGuide(inputs, arrow, requirement.level), "guide.fletching.category.arrows")
    }

    private fun addToolRecipe(category: String, tool: ItemStack, input: ItemStack, output: ItemStack, craftTime: Long, requirement: SkillData) {
        // The tool is left out of the value mapping, which maps only input to output, but the
        // guide shows both the tool and the input.
        recipes.add(ToolCombinationRecipe(SkillRequirements().require(requirement), tool, input, output, craftTime))
        ItemValueMappers.addMapper { ItemValueMappers.doRecipeMapping(arrayOf(input), arrayOf(output)) }

        requirement.skillBase.skillGuide
            .addGuide(CombinationGuide(arrayOf(tool, input), output, requirement.level), category)
    }

    private fun addBasicRecipe(category: String, active: ItemStack, passive: ItemStack, output: ItemStack, craftTime: Long, requirement: SkillData) {
        // Unlike the tool variant, both stacks count as inputs in the value mapping.
        recipes.add(BasicCombinationRecipe(SkillRequirements().require(requirement), active, passive, output, craftTime))
        val inputs = arrayOf(active, passive)
        ItemValueMappers.addMapper { ItemValueMappers.doRecipeMapping(inputs, arrayOf(output)) }

        requirement.skillBase.skillGuide
            .addGuide(CombinationGuide(inputs, output, requirement.level), category)

    }

    /**
     * canPlayerAccess runs before matches and short-circuits it. The result is null when no recipe
     * passes both.
     */
    fun findMatchingRecipe(player: PlayerEntity, activeStack: ItemStack, passiveStack: ItemStack, inv: InventoryManager): CombinationRecipe? {
        recipes.forEach { recipe ->
            if(recipe.canPlayerAccess(activeStack, passiveStack, player) && recipe.matches(activeStack, passiveStack, inv))
                return recipe
        }
        return null
    }

}
