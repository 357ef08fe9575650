/*
 * Registers every trap catch at startup and answers which catches a trap can make. add builds
 * Hunter requirements and a SimpleHunterRecipe, appends it to the trap's list and adds a Hunter
 * guide entry. addBird and the deadfall loop feed add with fixed chances and outputs. getRecipes
 * and findMatchingRecipes read the finished lists, filtering by place and by the entity.
 */
package com.teltavel.rsmc.skill.hunter

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ItemGuide
import net.minecraft.block.Block
import net.minecraft.entity.LivingEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraft.world.biome.Biome
import net.minecraftforge.registries.ForgeRegistries
import kotlin.random.Random

/** The catches of each trap block: birds (feathers) in bird snares by biome, kebbits (hides) in deadfalls. */
object HunterTrapManager {
    private val traps = HashMap<Block, MutableList<HunterRecipe>>()

    /**
     * Each call appends one more recipe to the trap's list.
     */
    init {
        val snare = ItemLibrary.block_trap_bird_snare
        addBird(snare, Items.FEATHER, 0, Biome.Category.PLAINS, Biome.Category.EXTREME_HILLS)
        addBird(snare, ItemLibrary.item_feather_green, 5, Biome.Category.FOREST, Biome.Category.SWAMP)
        addBird(snare, ItemLibrary.item_feather_cyan, 10, Biome.Category.OCEAN, Biome.Category.BEACH, Biome.Category.RIVER)
        addBird(snare, ItemLibrary.item_feather_yellow, 20, Biome.Category.DESERT, Biome.Category.SAVANNA)
        addBird(snare, ItemLibrary.item_feather_blue, 30, Biome.Category.TAIGA, Biome.Category.ICY)
        addBird(snare, ItemLibrary.item_feather_orange, 40, Biome.Category.MESA)
        addBird(snare, ItemLibrary.item_feather_red, 50, Biome.Category.JUNGLE)

        // Every biome not in the Nether or End categories can hold deadfall catches.
        val overworld = biomes { it.category != Biome.Category.NETHER && it.category != Biome.Category.THEEND }
        for (kit in ItemLibrary.leatherKits) {
            // Chances 0.2 and 0.7 per leather kit; each catch gives one kit hide and one bone.
            add(ItemLibrary.block_trap_deadfall, "deadfall", kit.level, kit.experience, 0.2, 0.7, overworld, kit.kebbit_hide) {
                arrayOf(ItemStack(kit.kebbit_hide), ItemStack(Items.BONE))
            }
        }
    }

    /**
     * Biomes are filtered once, when the object initialises; a biome registered later is not in
     * any recipe.
     */
    private fun biomes(filter: (Biome) -> Boolean) = ForgeRegistries.BIOMES.values.filter(filter).toTypedArray()

    private fun addBird(trap: Block, feather: Item, level: Int, vararg categories: Biome.Category) =
        add(trap, "bird_snare", level, 10.0 + level, 0.3, 0.8, biomes { it.category in categories }, feather) {
            // nextInt(3) is 0 to 2, so each catch gives one to three feathers.
            arrayOf(ItemStack(feather, 1 + Random.nextInt(3)))
        }

    private fun add(trap: Block, category: String, level: Int, experience: Double, baseChance: Double, highChance: Double,
                    biomes: Array<Biome>, icon: Item, outputs: () -> Array<ItemStack>) {
        val requirements = SkillRequirements().require(Skills.HUNTER, level, experience)
        // getOrPut creates the list on a trap's first recipe.
        traps.getOrPut(trap) { ArrayList() } += SimpleHunterRecipe(requirements, baseChance, highChance, biomes, outputs)
        val stack = ItemStack(icon)
        Skills.HUNTER.skillGuide.addGuide(ItemGuide(level, stack,
            TranslationTextComponent("guide.hunter.catch.notification", stack.displayName),
            TranslationTextComponent("guide.hunter.catch.description", TranslationTextComponent(trap.translationKey))
        ), "guide.hunter.category.$category")
    }

    /**
     * A block with no recipes gives an empty list rather than null.
     */
    fun getRecipes(trap: Block): List<HunterRecipe> = traps[trap] ?: emptyList()

    /** The catches [trap] at [pos] can make for [entity] (the trap's owner). */
    fun findMatchingRecipes(trap: Block, world: World, pos: BlockPos, entity: LivingEntity): List<HunterRecipe> =
        getRecipes(trap).filter { it.matches(world, pos) && it.canEntityAccess(entity) }
}
