/*
 * Builds a fixed list of fishing recipes once, when the object is first used, and registers a
 * guide entry for each one. Each fish kit from ItemLibrary becomes one recipe with a 0.5 catch
 * chance, and one more recipe yields seaweed from water in ocean biomes. addBiomeRecipe both
 * stores a recipe and adds its guide entry, and findMatchingRecipes filters the stored list.
 */
package com.teltavel.rsmc.recipe.fishing

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.FishingGuide
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraft.world.biome.Biome
import kotlin.random.Random

object FishingRecipes {

    /**
     * Filled only during init; the filter keeps insertion order.
     */
    private val recipes = ArrayList<FishingRecipe>()

    init {
        ItemLibrary.getFishKits().forEach {
            val biomes = it.biomesList.second
            // With invertBiomeCheck the kit is catchable everywhere except the listed biomes, and
            // the guide uses the "not available" key.
            val type = if(it.invertBiomeCheck) notInBiomeList(biomes) else inBiomeList(biomes)

            addBiomeRecipe(
                it.tool,
                it.source,
                it.biomesList.first,
                it.level,
                it.experience,
                it.raw.getStack(),
                type.first,
                0.5,
                type.second
            ) { arrayOf(it.raw.getStack()) }
        }

        val oceans = ItemLibrary.getOceans()

        val type = inBiomeList(oceans.second)

        // Random.nextInt(3) gives 0 to 2, so each catch yields 1 to 3 seaweed, while the guide
        // shows a single seaweed stack.
        addBiomeRecipe(
            ItemLibrary.item_fishing_big_net,
            Blocks.field_150355_j,
            oceans.first,
            0,
            1.0,
            ItemLibrary.item_seaweed.getStack(),
            type.first,
            1.0,
            type.second
        ) { arrayOf(stack(ItemLibrary.item_seaweed, Random.nextInt(3) + 1)) }
    }

    /**
     * The guide key and the biome test are paired, so the guide text always matches the check the
     * recipe uses.
     */
    private fun inBiomeList(biomes: Array<Biome>) : Pair<String, (Biome) -> Boolean> {
        return "guide.fishing.available" to InBiomes(biomes)
    }

    private fun notInBiomeList(biomes: Array<Biome>) : Pair<String, (Biome) -> Boolean> {
        return "guide.fishing.not_available" to NotInBiomes(biomes)
    }


    /**
     * Returns every matching recipe, which may be an empty list.
     */
    fun findMatchingRecipes(world: World, pos: BlockPos, tool: ItemStack): List<FishingRecipe> =
        recipes.filter { it.matches(world, pos, tool) }

    private fun addBiomeRecipe(item: Item, source: Block, location: String, level: Int, exp: Double, representation: ItemStack, type: String, catchChance: Double, biomeChecker: (Biome) -> Boolean, result: () -> Array<ItemStack>) {
        val biome = FishingRecipeBiome(
            item,
            source,
            SkillRequirements().require(Skills.FISHING, level, exp),
            result,
            catchChance,
            biomeChecker
        )

        recipes.add(biome)

        // The location key is nested as an argument of the type key, so the guide text is the
        // available or not-available phrase filled with the translated location.
        addGuide(item, representation, level, TranslationTextComponent(type, TranslationTextComponent(location)), source)
    }

    /**
     * The source block's translation key becomes the text naming where to fish.
     */
    private fun addGuide(item: Item, result: ItemStack, level: Int, text: ITextComponent, source: Block) {
        val guide = FishingGuide(
            item,
            result,
            level,
            text,
            TranslationTextComponent(source.func_149739_a())
        )

        Skills.FISHING.skillGuide.addGuide(guide, "guide.fishing.category.catches")
    }
}
