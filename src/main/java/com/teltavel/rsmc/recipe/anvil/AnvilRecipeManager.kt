/*
 * Keeps the global list of anvil recipes and a table of how many hits each input item needs. On
 * first access the init block fills the hit table and builds the same set of shaped smithing
 * recipes for every metal kit. It then adds trimming recipes for metal, gem and leather kits, adds
 * one untrimming recipe and registers AnvilValueMapper. Shaped and shapeless recipes are also
 * posted to the skill guide under a category key. findMatchingRecipe scans the list in insertion
 * order, so an earlier recipe wins when several match.
 */
package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.util.ItemValueMappers

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.Items

object AnvilRecipeManager {
    /**
     * Searched in insertion order by findMatchingRecipe, so the order of adds decides which recipe
     * wins when several match.
     */
    internal val recipes = ArrayList<IAnvilRecipe>()

    /**
     * A later call for the same item overwrites its earlier count; the key stored is item.item.
     */
    fun setItemHitNumber(item: Item, hits: Int) = hitCounters.set(item.item, hits)

    /**
     * Items missing from the table count as zero, so calculateHits sums only listed items and
     * raises a total of 0 to 1. For example, an iron bar (2) plus bronze links (1) gives 3, and an
     * empty input gives 1.
     */
    fun getItemHitAmount(item: Item): Int {
        return hitCounters[item.item] ?: 0
    }

    /**
     * Calculate the number of times an input stacks need to be hit
     */
    fun calculateHits(input: Array<ItemStack>): Int = input.map { getItemHitAmount(it.func_77973_b()) }.sum().coerceAtLeast(1)

    /**
     * Calculate the number of times an input stacks need to be hit
     */
    fun calculateHits(input: Iterable<ItemStack>): Int = input.map { getItemHitAmount(it.func_77973_b()) }.sum().coerceAtLeast(1)

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so this map must
     * stay above the init block that fills it.
     */
    private val hitCounters = HashMap<Item, Int>()

    /**
     * Runs once, when the object is first accessed, after recipes and hitCounters already exist.
     */
    init {
        // This defines how many times an item needs to be hit to be used in a recipe

        setItemHitNumber(Items.field_151055_y, 1)
        setItemHitNumber(ItemLibrary.item_arrowshaft, 1)

        // Bar hit counts rise by one per tier, from bronze at 1 to dragon at 10; arrowheads below
        // use the same values.
        setItemHitNumber(ItemLibrary.kit_bronze.bar, 1)
        setItemHitNumber(ItemLibrary.kit_iron.bar, 2)
        setItemHitNumber(ItemLibrary.kit_silver.bar, 3)
        setItemHitNumber(ItemLibrary.kit_steel.bar, 4)
        setItemHitNumber(ItemLibrary.kit_black.bar, 5)
        setItemHitNumber(ItemLibrary.kit_gold.bar, 6)
        setItemHitNumber(ItemLibrary.kit_mithril.bar, 7)
        setItemHitNumber(ItemLibrary.kit_adamant.bar, 8)
        setItemHitNumber(ItemLibrary.kit_rune.bar, 9)
        setItemHitNumber(ItemLibrary.kit_dragon.bar, 10)

        // Links rise only one step every two tiers, from 1 to 5.
        setItemHitNumber(ItemLibrary.kit_bronze.links, 1)
        setItemHitNumber(ItemLibrary.kit_iron.links, 1)
        setItemHitNumber(ItemLibrary.kit_silver.links, 2)
        setItemHitNumber(ItemLibrary.kit_steel.links, 2)
        setItemHitNumber(ItemLibrary.kit_black.links, 3)
        setItemHitNumber(ItemLibrary.kit_gold.links, 3)
        setItemHitNumber(ItemLibrary.kit_mithril.links, 4)
        setItemHitNumber(ItemLibrary.kit_adamant.links, 4)
        setItemHitNumber(ItemLibrary.kit_rune.links, 5)
        setItemHitNumber(ItemLibrary.kit_dragon.links, 5)

        setItemHitNumber(ItemLibrary.kit_bronze.arrowhead, 1)
        setItemHitNumber(ItemLibrary.kit_iron.arrowhead, 2)
        setItemHitNumber(ItemLibrary.kit_silver.arrowhead, 3)
        setItemHitNumber(ItemLibrary.kit_steel.arrowhead, 4)
        setItemHitNumber(ItemLibrary.kit_black.arrowhead, 5)
        setItemHitNumber(ItemLibrary.kit_gold.arrowhead, 6)
        setItemHitNumber(ItemLibrary.kit_mithril.arrowhead, 7)
        setItemHitNumber(ItemLibrary.kit_adamant.arrowhead, 8)
        setItemHitNumber(ItemLibrary.kit_rune.arrowhead, 9)
        setItemHitNumber(ItemLibrary.kit_dragon.arrowhead, 10)

        for (kit in ItemLibrary.metalKits) {
            val l = kit.level
            // Each recipe requires kit.level plus an offset from 0 to 19 and awards a multiple of
            // e. For example, a kit with level 10 and experience 5 gives e = 10, so the helmet
            // needs level 22 and awards 50.
            val e = kit.experience * 2
            // Pattern characters map to 'i' the bar, 's' the Items.field_151055_y item and 'l' the
            // links. Any other non-space character in a pattern makes addShapedRecipe throw.
            val ingredients = mapOf('i' to ItemStack(kit.bar), 's' to ItemStack(Items.field_151055_y), 'l' to ItemStack(kit.links))
            addShapedRecipe("guide.smithing.category.${kit.materialName}", SkillData(Skills.SMITHING, l + 0, e),
                    arrayOf("i"), kit.arrowhead.stack(4), ingredients)
            addShapedRecipe("guide.smithing.category.${kit.materialName}", SkillData(Skills.SMITHING, l + 1, e),
                    arrayOf("i", "s", "s"), kit.spade.stack, ingredients)
            addShapedRecipe("guide.smithing.category.${kit.materialName}", SkillData(Skills.SMITHING, l + 2, e * 2),
                    arrayOf("ii", " s", " s"), kit.hoe.stack, ingredients)
            addShapedRecipe("guide.smithing.category.${kit.materialName}", SkillData(Skills.SMITHING, l + 3, e * 2),
                    arrayOf("i", "i", "s"), kit.sword.stack, ingredients)
            addShapedRecipe("guide.smithing.category.${kit.materialName}", SkillData(Skills.SMITHING, l + 4, e * 2),
                    arrayOf(" i", "i ", "s "), kit.scimitar.stack, ingredients)
            addShapedRecipe("guide.smithing.category.${kit.materialName}", SkillData(Skills.SMITHING, l + 5, e * 2),
                    arrayOf("i i"), kit.gauntlets.stack, ingredients)
            addShapedRecipe("guide.smithing.category.${kit.materialName}", SkillData(Skills.SMITHING, l + 6, e * 3),
                    arrayOf("i", "i", "i"), kit.nails.stack(45), ingredients)
            addShapedRecipe("guide.smithing.category.${kit.materialName}", SkillData(Skills.SMITHING, l + 7, e * 3),
                    arrayOf("iii", " s ", " s "), kit.pickaxe.stack, ingredients)
            addShapedRecipe("guide.smithing.category.${kit.materialName}", SkillData(Skills.SMITHING, l + 8, e * 3),
                    arrayOf("ii", "is", " s"), kit.hatchet.stack, ingredients)
            addShapedRecipe("guide.smithing.category.${kit.materialName}", SkillData(Skills.SMITHING, l + 9, e * 3),
                    arrayOf(" i ", "isi", " s "), kit.hammer.stack, ingredients)
            addShapedRecipe("guide.smithing.category.${kit.materialName}", SkillData(Skills.SMITHING, l + 10, e * 4),
                    arrayOf("i i", "i i"), kit.boots.stack, ingredients)
            addShapedRecipe("guide.smithing.category.${kit.materialName}", SkillData(Skills.SMITHING, l + 11, e * 2),
                    arrayOf("ii", "ii"), kit.links.stack(4), ingredients)
            addShapedRecipe("guide.smithing.category.${kit.materialName}", SkillData(Skills.SMITHING, l + 12, e * 5),
                    arrayOf("iii", "i i"), kit.helmet.stack, ingredients)
            addShapedRecipe("guide.smithing.category.${kit.materialName}", SkillData(Skills.SMITHING, l + 13, e * 5),
                    arrayOf("ii", "ii", "i "), kit.shield.stack, ingredients)
            addShapedRecipe("guide.smithing.category.${kit.materialName}", SkillData(Skills.SMITHING, l + 14, e * 5),
                    arrayOf("i i", "iii"), kit.burner.stack, ingredients)
            // Burner and statuette share offset 14, and platelegs and plateskirt share offset 17,
            // so each pair unlocks at the same level.
            addShapedRecipe("guide.smithing.category.${kit.materialName}", SkillData(Skills.SMITHING, l + 14, e * 5),
                    arrayOf("iii", " i ", " i "), kit.statuette.stack, ingredients)
            addShapedRecipe("guide.smithing.category.${kit.materialName}", SkillData(Skills.SMITHING, l + 15, e * 6),
                    arrayOf("iii", "iii"), kit.full_helmet.stack, ingredients)
            addShapedRecipe("guide.smithing.category.${kit.materialName}", SkillData(Skills.SMITHING, l + 16, e * 6),
                    arrayOf("ii", "ii", "ii"), kit.platecape.stack, ingredients)
            addShapedRecipe("guide.smithing.category.${kit.materialName}", SkillData(Skills.SMITHING, l + 17, e * 7),
                    arrayOf("iii", "i i", "i i"), kit.platelegs.stack, ingredients)
            addShapedRecipe("guide.smithing.category.${kit.materialName}", SkillData(Skills.SMITHING, l + 17, e * 7),
                    arrayOf(" i ", "iii", "iii"), kit.plateskirt.stack, ingredients)
            // Chainmail is the only pattern built from links, which the kit's own recipe at offset
            // 11 makes four at a time from four bars.
            addShapedRecipe("guide.smithing.category.${kit.materialName}", SkillData(Skills.SMITHING, l + 18, e * 4),
                    arrayOf("l l", "lll", "lll"), kit.chainmail.stack, ingredients)
            addShapedRecipe("guide.smithing.category.${kit.materialName}", SkillData(Skills.SMITHING, l + 19, e * 8),
                    arrayOf("i i", "iii", "iii"), kit.chestplate.stack, ingredients)
            // Trimming is gated by Crafting at the kit level rather than by Smithing.
            addTrimRecipe(kit.bar, kit.color, kit.level)
        }

        for (kit in ItemLibrary.gemKits) {
            addTrimRecipe(kit.gem, kit.color, kit.level)
        }

        for (kit in ItemLibrary.leatherKits) {
            addTrimRecipe(kit.kebbit_leather, kit.color, kit.level)
        }

        // Added after every trimming recipe, so a trimming recipe that matches the same inventory
        // is found first.
        recipes.add(AnvilRecipeUntrimming())

        // Registered from init, so the mapper is only added once this object has been accessed.
        ItemValueMappers.addMapper(AnvilValueMapper)
    }


    private fun addTrimRecipe(trimItem: Item, color: Int, level: Int) {
        recipes.add(AnvilRecipeTrimming(trimItem, color, SkillRequirements().require(Skills.CRAFTING, level, 0.0)))
    }

    private fun addShapedRecipe(category: String?, requirement: SkillData, rows: Array<String>, output: ItemStack, map: Map<Char, ItemStack>) {
        // Width comes from the first row only, so all rows must have that length. For example,
        // ["ii", " s", " s"] gives width 2, height 3 and the six-cell row-major pattern "ii s s".
        val width = rows[0].length
        val height = rows.size
        val pattern = rows.joinToString("", transform = RowAsIs)
        val inputs = Array(width * height) {
            val c = pattern[it]
            // A space marks a cell that takes ItemStack.field_190927_a instead of a mapped stack.
            if (c == ' ') return@Array ItemStack.field_190927_a
            // The map's ItemStack instance is placed directly into every cell using that
            // character. A missing mapping throws, which aborts the init block.
            return@Array (map[c] ?: throw IllegalArgumentException("no ItemStack mapping for $c"))
        }
        val recipe = AnvilShapedRecipe(SkillRequirements().require(requirement), width, height, inputs, arrayOf(output))
        recipes.add(recipe)
        // A null category registers the recipe without a guide entry; every call in this object
        // passes one.
        if (category != null) {
            // The guide entry shows the recipe under its required level, with the output stack as
            // its icon item.
            requirement.skillBase.skillGuide.addGuide(RecipeGuide(recipe, "guide.recipe.anvil.shaped", requirement.level, output), category)
        }
    }

    /**
     * Unlike shaped recipes, a category is always required here. output.first() throws on an empty
     * output array, but only after the recipe has already been added to the list.
     */
    fun addShapelessRecipe(category: String, input: Array<ItemStack>, output: Array<ItemStack>, requirement: SkillData) {
        val recipe = AnvilShapelessRecipe(SkillRequirements().require(requirement), input, output)
        recipes.add(recipe)
        requirement.skillBase.skillGuide.addGuide(RecipeGuide(recipe, "guide.recipe.anvil.shapeless", requirement.level, output.first()), category)
    }

    fun findMatchingRecipe(player: PlayerEntity, inv: IInventory): IAnvilRecipe? {
        // Access is checked before the inventory match; the result is null when no recipe passes
        // both tests.
        return recipes.firstOrNull { it.canPlayerAccess(player) && it.matches(inv) }
    }
}
