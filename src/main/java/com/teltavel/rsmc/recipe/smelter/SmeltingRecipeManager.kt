/*
 * Builds the fixed list of smelter recipes once, on first use of the object, and looks them up for
 * a player and an inventory. Each recipe goes through addRecipe, which stores it and adds a guide
 * entry under the smelting category to every skill it requires. Bars come from metal kits via
 * addBar, which takes the kit's level, experience and bar item. A value-mapping pass is registered
 * to run over the same list later.
 */
package com.teltavel.rsmc.recipe.smelter

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.util.ItemValueMappers
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack
import net.minecraft.item.Items

/** The smelter's recipes: ores (and coal) into metal bars, a bucket of sand with seaweed into molten glass. */
object SmeltingRecipeManager {
    /**
     * Kept in insertion order: findMatchingRecipe returns the first hit, so when two recipes both
     * match an inventory, the one added earlier wins.
     */
    internal val recipes = ArrayList<ISmeltingRecipe>()

    private const val CATEGORY = "guide.smithing.category.smelting"

    init {
        val lib = ItemLibrary
        val coal = lib.kit_ore_coal.item
        addBar(lib.kit_bronze, lib.kit_ore_copper.item stack 1, lib.kit_ore_tin.item stack 1)
        // Only this bar passes a success rate below the default of 1.0.
        addBar(lib.kit_iron, lib.kit_ore_iron.item stack 1, successRate = 0.5)
        addBar(lib.kit_silver, lib.kit_ore_silver.item stack 1)
        addBar(lib.kit_steel, lib.kit_ore_iron.item stack 1, coal stack 2)
        addBar(lib.kit_black, lib.kit_ore_iron.item stack 1, coal stack 3)
        addBar(lib.kit_gold, lib.kit_ore_gold.item stack 1)
        addBar(lib.kit_mithril, lib.kit_ore_mithril.item stack 1, coal stack 4)
        addBar(lib.kit_adamant, lib.kit_ore_adamantite.item stack 1, coal stack 6)
        addBar(lib.kit_rune, lib.kit_ore_runite.item stack 1, coal stack 8)
        // Fourteen input items in all, so calculateCookTime gives 40 + 20 × 14 = 320 ticks.
        // Bronze, with two items, gives 40 + 20 × 2 = 80.
        addBar(lib.kit_dragon, lib.kit_ore_runite.item stack 2, coal stack 12)

        // Uses Crafting, not Smithing, at level 0 with 10 XP, and returns the empty bucket as a
        // second output beside the glass.
        addRecipe(SkillRequirements().require(Skills.CRAFTING, 0, 10.0),
            arrayOf(lib.item_bucket_sand stack 1, lib.item_seaweed stack 1),
            arrayOf(lib.item_molten_glass stack 1, Items.BUCKET stack 1), 1.0)

        // The lambda reads recipes only when the mapper runs, so it sees every recipe added by
        // then, not just the ones present at registration.
        ItemValueMappers.addMapper { recipes.forEach { ItemValueMappers.doRecipeMapping(it.input, it.output) } }
    }

    /**
     * The vararg inputs are copied into a fresh array, and the output is always a single bar of
     * the kit.
     */
    private fun addBar(kit: MetalItemKit, vararg input: ItemStack, successRate: Double = 1.0) =
        addRecipe(SkillRequirements().require(Skills.SMITHING, kit.level, kit.experience), arrayOf(*input), arrayOf(kit.bar stack 1), successRate)

    private fun addRecipe(requirements: SkillRequirements, input: Array<ItemStack>, output: Array<ItemStack>, successRate: Double) {
        val recipe = SmeltingShapelessRecipe(requirements, input, output, successRate = successRate)
        recipes.add(recipe)
        // Adds a guide entry for each requirement, filed under that requirement's skill.
        // output.first() serves as the icon, so every output array must hold at least one stack.
        requirements.use {
            it.skillBase.skillGuide.addGuide(RecipeGuide(recipe, "guide.recipe.smelter", it.level, output.first()), CATEGORY)
        }
    }

    /** Ticks to smelt: 40 plus 20 per input item. */
    fun calculateCookTime(input: Array<ItemStack>): Int = 40 + 20 * input.sumOf { it.count }

    /**
     * Checks access before matching, so a player who lacks the levels never matches that recipe.
     * Returns null when nothing fits.
     */
    fun findMatchingRecipe(player: PlayerEntity, inv: IInventory): ISmeltingRecipe? =
        recipes.firstOrNull { it.canPlayerAccess(player) && it.matches(inv) }
}
