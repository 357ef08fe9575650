/*
 * Builds the artisan recipe table once, when the object is first initialised. The init block calls
 * each add* group in a fixed order, and almost every group goes through addShapedRecipe or
 * addShapelessRecipe. Those two helpers wrap the level and experience in SkillRequirements, append
 * the recipe to recipes, and register a guide entry with the SkillData's skill when a category is
 * given. They also record the recipe in unmappedRecipes when value mapping is turned off. At run
 * time findMatchingRecipe walks recipes in registration order and returns the first recipe the
 * player can access and the inventory matches, so init order decides which recipe wins when two
 * fit the same grid.
 */
package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ExplicitRecipeGuide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.util.ItemValueMappers
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.text.TranslationTextComponent

/**
 * As a Kotlin object, the init block runs once on first access, so recipes is fully built before
 * findMatchingRecipe can read it.
 */
object ArtisanRecipeManager {

    /**
     * findMatchingRecipe searches this front to back, so insertion order is match priority. It is
     * mutable and internal, so other code in the module can still add to it after init.
     */
    internal val recipes = ArrayList<ArtisanRecipe>()
    /**
     * Holds the recipes registered with mapValues = false. In this file only addStorageRecipes
     * passes false, so it gets the storage block pairs. Being a HashSet, membership depends on the
     * recipe classes' equals and hashCode.
     */
    internal val unmappedRecipes = HashSet<ArtisanRecipe>()

    /**
     * Guide category keys for addGuide. Gem, leather, fletching, construction and skill cape
     * recipes build or pass their own key strings instead.
     */
    private const val CATEGORY_MISC = "guide.crafting.category.misc"
    private const val CATEGORY_GLASS = "guide.crafting.category.glass"
    private const val CATEGORY_UTILITY = "guide.crafting.category.utility"
    private const val CATEGORY_TOOLS = "guide.crafting.category.tools"
    private const val CATEGORY_SPINNING = "guide.crafting.category.spinning"

    /**
     * The call order here becomes the search order in recipes. ArtisanValueMapper is registered
     * last, after both recipes and unmappedRecipes are complete.
     */
    init {
        addUtilityBlockRecipes()
        addMouldRecipes()
        addSpinningRecipes()
        addToolRecipes()
        addGemRecipes()
        addLeatherRecipes()
        addFletchingRecipes()
        addConstructionRecipes()
        addSkillCapeRecipes()
        addStorageBlockRecipes()
        addGlassRecipes()
        addPouchRecipes()
        // A single-input conversion at level 0 with no experience, filed under the misc guide
        // category.
        addShapelessRecipe(
            CATEGORY_MISC, arrayOf(ItemLibrary.kit_ore_copper.item.getStack()),
            arrayOf(Items.field_151137_ax.getStack()),
            SkillData(Skills.CRAFTING, 0, 0.0)
        )
        ItemValueMappers.addMapper(ArtisanValueMapper)
    }

    private fun addGlassRecipes() {
        // One map is shared by all three glass recipes, which differ only in shape, count, level,
        // experience and craftTime.
        val map = mapOf('g' to ItemLibrary.item_molten_glass.getStack())
        addShapedRecipe(
            CATEGORY_GLASS, arrayOf("gg", "gg"), map, Blocks.field_150359_w.getStack(),
            SkillData(Skills.CRAFTING, 0, 5.0), craftTime = 40
        )
        addShapedRecipe(
            CATEGORY_GLASS, arrayOf(" g ", "g g", "ggg"), map, ItemLibrary.item_empty_vial.stack(6),
            SkillData(Skills.CRAFTING, 0, 30.0), craftTime = 200
        )
        // This is the only glass recipe with a level requirement. The four 'g' slots form a
        // diamond with empty corners and centre, and the recipe yields 4 orbs.
        addShapedRecipe(
            CATEGORY_GLASS, arrayOf(" g ", "g g", " g "), map, ItemLibrary.item_orb_uncharged.stack(4),
            SkillData(Skills.CRAFTING, 15, 75.0), craftTime = 140
        )
    }

    /**
     * Utility blocks. The first three need level 0 and pay 15 experience, while the charming table
     * needs level 15 and pays 150.
     */
    private fun addUtilityBlockRecipes() {
        addShapedRecipe(
            CATEGORY_UTILITY,
            arrayOf("ccc", "cfc", "ccc"),
            mapOf('c' to Blocks.field_150347_e.getStack(), 'f' to Blocks.field_150460_al.getStack()),
            ItemLibrary.block_smelter.getStack(),
            SkillData(Skills.CRAFTING, 0, 15.0)
        )

        addShapedRecipe(
            CATEGORY_UTILITY,
            arrayOf("iii", " i ", "lll"),
            mapOf(
                'i' to ItemLibrary.kit_bronze.bar.getStack(),
                'l' to ItemLibrary.kit_wood_common.log.getStack()
            ),
            ItemLibrary.block_smithing_anvil.getStack(),
            SkillData(Skills.CRAFTING, 0, 15.0)
        )

        addShapedRecipe(
            CATEGORY_UTILITY,
            arrayOf("i i", "i i", "isi"),
            mapOf(
                'i' to ItemLibrary.kit_bronze.bar.getStack(),
                's' to Blocks.field_150348_b.getStack()
            ),
            ItemLibrary.block_potion_crucible.getStack(),
            SkillData(Skills.CRAFTING, 0, 15.0)
        )

        addShapedRecipe(
            CATEGORY_UTILITY, arrayOf("ccc", "isi", "iii"),
            mapOf(
                'c' to ItemLibrary.kit_cosmic.rune.getStack(),
                'i' to ItemLibrary.kit_iron.bar.getStack(),
                's' to ItemLibrary.kit_sapphire.gem.getStack()
            ),
            ItemLibrary.block_charming_table.getStack(),
            SkillData(Skills.CRAFTING, 15, 150.0)
        )
    }

    /**
     * Four moulds from the same ingredient, told apart only by grid shape: a full 3x3, a 3x2, a
     * 2x3, and a 3x3 ring with an empty centre. All are level 0 with no experience.
     */
    private fun addMouldRecipes() {
        addShapedRecipe(
            CATEGORY_TOOLS,
            arrayOf(
                "ccc",
                "ccc",
                "ccc"
            ),
            mapOf('c' to Items.field_151119_aD.getStack()),
            ItemLibrary.item_mould_amulet.getStack(),
            SkillData(Skills.CRAFTING, 0, 0.0)
        )
        // This 3x2 grid and the 2x3 necklace grid hold the same six items and differ only in
        // orientation, which is why width and height are both stored on each recipe.
        addShapedRecipe(
            CATEGORY_TOOLS,
            arrayOf(
                "ccc",
                "ccc"
            ),
            mapOf('c' to Items.field_151119_aD.getStack()),
            ItemLibrary.item_mould_bracelet.getStack(),
            SkillData(Skills.CRAFTING, 0, 0.0)
        )
        addShapedRecipe(
            CATEGORY_TOOLS,
            arrayOf(
                "cc",
                "cc",
                "cc"
            ),
            mapOf('c' to Items.field_151119_aD.getStack()),
            ItemLibrary.item_mould_necklace.getStack(),
            SkillData(Skills.CRAFTING, 0, 0.0)
        )
        addShapedRecipe(
            CATEGORY_TOOLS,
            arrayOf(
                "ccc",
                "c c",
                "ccc"
            ),
            mapOf('c' to Items.field_151119_aD.getStack()),
            ItemLibrary.item_mould_ring.getStack(),
            SkillData(Skills.CRAFTING, 0, 0.0)
        )
    }

    /**
     * Tools and fishing gear, all at level 0 and paying 10 experience each.
     */
    private fun addToolRecipes() {
        addShapedRecipe(
            CATEGORY_TOOLS,
            arrayOf(
                " c ",
                "csc",
                " s "
            ),
            mapOf('c' to Blocks.field_150347_e.getStack(), 's' to Items.field_151055_y.getStack()),
            ItemLibrary.item_hammer_stone.getStack(),
            SkillData(Skills.CRAFTING, 0, 10.0)
        )

        // This gives width 2 and height 2, joined pattern "c  s", so the inputs are [c stack,
        // empty, empty, s stack], with the stick diagonal to the stone.
        addShapedRecipe(
            CATEGORY_TOOLS,
            arrayOf(
                "c ",
                " s"
            ),
            mapOf('c' to Blocks.field_150347_e.getStack(), 's' to Items.field_151055_y.getStack()),
            ItemLibrary.item_knife.getStack(),
            SkillData(Skills.CRAFTING, 0, 10.0)
        )

        addShapedRecipe(
            CATEGORY_TOOLS,
            arrayOf(
                "c",
                "s"
            ),
            mapOf('c' to Blocks.field_150347_e.getStack(), 's' to Items.field_151055_y.getStack()),
            ItemLibrary.item_chisel.getStack(),
            SkillData(Skills.CRAFTING, 0, 10.0)
        )

        // A two-item shapeless recipe: the ingredients are passed as given, with no grid
        // positions.
        addShapelessRecipe(
            CATEGORY_TOOLS,
            arrayOf(Items.field_151145_ak.getStack(), ItemLibrary.kit_bronze.bar.getStack()),
            arrayOf(Items.field_151033_d.getStack()),
            SkillData(Skills.CRAFTING, 0, 10.0)
        )

        addShapedRecipe(
            CATEGORY_TOOLS,
            arrayOf(
                "ss",
                "ss"
            ),
            mapOf('s' to ItemLibrary.item_bowstring.getStack()),
            ItemLibrary.item_fishing_small_net.getStack(),
            SkillData(Skills.CRAFTING, 0, 10.0)
        )

        addShapedRecipe(
            CATEGORY_TOOLS,
            arrayOf(
                "pp",
                "bb",
                "pp"
            ),
            mapOf(
                'p' to ItemLibrary.kit_wood_common.planks.getStack(),
                'b' to ItemLibrary.kit_bronze.bar.getStack()
            ),
            ItemLibrary.item_fishing_cage.getStack(),
            SkillData(Skills.CRAFTING, 0, 10.0)
        )

        addShapedRecipe(
            CATEGORY_TOOLS,
            arrayOf(
                "  s",
                " sb",
                "s b"
            ),
            mapOf('s' to Items.field_151055_y.getStack(), 'b' to ItemLibrary.item_bowstring.getStack()),
            ItemLibrary.item_fishing_bait_rod.getStack(),
            SkillData(Skills.CRAFTING, 0, 10.0)
        )

        // Same shape as the bait rod, except that the bottom-right slot takes 'f' instead of the
        // bowstring.
        addShapedRecipe(
            CATEGORY_TOOLS,
            arrayOf(
                "  s",
                " sb",
                "s f"
            ),
            mapOf('s' to Items.field_151055_y.getStack(), 'b' to ItemLibrary.item_bowstring.getStack(), 'f' to Items.field_151008_G.getStack()),
            ItemLibrary.item_fishing_lure_rod.getStack(),
            SkillData(Skills.CRAFTING, 0, 10.0)
        )

        addShapedRecipe(
            CATEGORY_TOOLS,
            arrayOf(
                "sss",
                "sss",
                "sss"
            ),
            mapOf('s' to ItemLibrary.item_bowstring.getStack()),
            ItemLibrary.item_fishing_big_net.getStack(),
            SkillData(Skills.CRAFTING, 0, 10.0)
        )

        addShapedRecipe(
            CATEGORY_TOOLS,
            arrayOf(
                "i",
                "s",
                "b"
            ),
            mapOf(
                'i' to ItemLibrary.kit_bronze.bar.getStack(),
                's' to Items.field_151055_y.getStack(),
                'b' to ItemLibrary.item_bowstring.getStack()
            ),
            ItemLibrary.item_fishing_harpoon.getStack(),
            SkillData(Skills.CRAFTING, 0, 10.0)
        )
    }

    /**
     * Wool spinning is registered as sixteen separate shapeless recipes, one per wool block, with
     * a single combined guide entry. Flax to bowstring is added as a normal guided recipe.
     */
    private fun addSpinningRecipes() {
        // Sixteen wool blocks, each turned into one input stack.
        val wool = arrayOf(
            Blocks.field_196602_ba,
            Blocks.field_196556_aL,
            Blocks.field_196567_aW,
            Blocks.field_196568_aX,
            Blocks.field_196565_aU,
            Blocks.field_196563_aS,
            Blocks.field_196569_aY,
            Blocks.field_196559_aO,
            Blocks.field_196564_aT,
            Blocks.field_196561_aQ,
            Blocks.field_196558_aN,
            Blocks.field_196557_aM,
            Blocks.field_196562_aR,
            Blocks.field_196566_aV,
            Blocks.field_196570_aZ,
            Blocks.field_196560_aP
        ).map { it.getStack() }.toTypedArray()

        val ball = arrayOf(ItemLibrary.item_wool_ball.getStack())

        // Shared by all wool recipes: level 0 and 2.5 experience per ball.
        val spinData = SkillData(Skills.CRAFTING, 0, 2.5)

        // The null category means each wool recipe can be matched but adds no guide entry of its
        // own.
        wool.forEach { addShapelessRecipe(null, arrayOf(it), ball, spinData) }

        // One explicit guide entry stands in for all sixteen recipes. arrayOf(wool) wraps the
        // whole wool array as a single element, and the leading 0 matches spinData's level.
        Skills.CRAFTING.skillGuide.addGuide(
            ExplicitRecipeGuide(
                0, ball[0].func_200301_q(), ball[0], arrayOf(wool), 1, 1,
                TranslationTextComponent("guide.recipe.notification", ball[0].func_200301_q()),
                TranslationTextComponent("guide.recipe.artisan.shapeless"),
            ), CATEGORY_SPINNING
        )

        // Flax to bowstring needs level 5 and pays 15 experience.
        addShapelessRecipe(
            CATEGORY_SPINNING, arrayOf(ItemLibrary.kit_flax.harvest.getStack()),
            arrayOf(ItemLibrary.item_bowstring.getStack()),
            SkillData(Skills.CRAFTING, 5, 15.0)
        )
    }

    /**
     * Each gem kit gets seven gemscale armour pieces. Each piece's level is the kit level plus an
     * offset from 5 to 18, and its experience is the kit experience times 2 to 8. For example, a
     * kit at level 20 with 10 experience gives gloves at level 25 for 20 experience and a chest at
     * level 38 for 80.
     */
    private fun addGemRecipes() {
        for (gem in ItemLibrary.gemKits) {
            val level = gem.level
            val exp = gem.experience
            // The per-material key shares the prefix of the CATEGORY_ constants.
            val category = "guide.crafting.category." + gem.materialName
            val map = mapOf('g' to gem.gemscale.getStack())
            addShapedRecipe(category, arrayOf("g g"), map, gem.gloves.getStack(), SkillData(Skills.CRAFTING, level + 5, exp * 2))
            addShapedRecipe(category, arrayOf("g g", "g g"), map, gem.boots.getStack(), SkillData(Skills.CRAFTING, level + 10, exp * 4))
            addShapedRecipe(category, arrayOf("ggg", "g g"), map, gem.hood.getStack(), SkillData(Skills.CRAFTING, level + 12, exp * 5))
            // The bulwark pays the same multiplier as the hood (×5), but needs two more levels.
            addShapedRecipe(category, arrayOf("gg", "gg", "g "), map, gem.bulwark.getStack(), SkillData(Skills.CRAFTING, level + 14, exp * 5))
            addShapedRecipe(category, arrayOf("gg", "gg", "gg"), map, gem.mantle.getStack(), SkillData(Skills.CRAFTING, level + 16, exp * 6))
            addShapedRecipe(category, arrayOf("ggg", "g g", "g g"), map, gem.legs.getStack(), SkillData(Skills.CRAFTING, level + 17, exp * 7))
            addShapedRecipe(category, arrayOf("g g", "ggg", "ggg"), map, gem.chest.getStack(), SkillData(Skills.CRAFTING, level + 18, exp * 8))
        }
    }

    /**
     * Same shapes as gem armour, with two differences: the chest offset is +19 instead of +18, and
     * the kit experience is first scaled by 0.8. Experience 10 therefore becomes 8, so vambraces
     * pay 16 and the chest pays 64.
     */
    private fun addLeatherRecipes() {
        for (leather in ItemLibrary.leatherKits) {
            val level = leather.level
            val exp = leather.experience * 0.8
            val leatherItem = leather.kebbit_leather.getStack()
            val category = "guide.crafting.category." + leather.materialName
            val map = mapOf('g' to leatherItem)
            addShapedRecipe(category, arrayOf("g g"), map, leather.vambrace.getStack(), SkillData(Skills.CRAFTING, level + 5, exp * 2))
            addShapedRecipe(category, arrayOf("g g", "g g"), map, leather.boots.getStack(), SkillData(Skills.CRAFTING, level + 10, exp * 4))
            addShapedRecipe(category, arrayOf("ggg", "g g"), map, leather.cowl.getStack(), SkillData(Skills.CRAFTING, level + 12, exp * 5))
            addShapedRecipe(category, arrayOf("gg", "gg", "g "), map, leather.buckler.getStack(), SkillData(Skills.CRAFTING, level + 14, exp * 5))
            addShapedRecipe(category, arrayOf("gg", "gg", "gg"), map, leather.cloak.getStack(), SkillData(Skills.CRAFTING, level + 16, exp * 6))
            addShapedRecipe(category, arrayOf("ggg", "g g", "g g"), map, leather.legs.getStack(), SkillData(Skills.CRAFTING, level + 17, exp * 7))
            addShapedRecipe(category, arrayOf("g g", "ggg", "ggg"), map, leather.chest.getStack(), SkillData(Skills.CRAFTING, level + 19, exp * 8))
        }
    }

    /**
     * Fourteen pouches, each at level 15 for 100 experience, all built from one shared shape, map
     * and SkillData.
     */
    private fun addPouchRecipes() {
        val pouchData = SkillData(Skills.CRAFTING, 15, 100.0)
        val pouchShape = arrayOf("lsl", "lcl", "lll")
        // hashMapOf gives a mutable HashMap. It holds only 'l' and 's', while pouchShape also uses
        // 'c'.
        val pouchMap = hashMapOf('l' to ItemLibrary.kit_common.kebbit_leather.getStack(), 's' to ItemLibrary.item_bowstring.getStack())

        // adds the pouch recipe for the given pouch, with the given item in the centre slot
        val pouchRecipe = AddPouchRecipe(pouchMap, pouchShape, pouchData)

        pouchRecipe.invoke(ItemLibrary.item_pouch_mining, ItemLibrary.kit_ore_copper.item)
        pouchRecipe.invoke(ItemLibrary.item_pouch_smithing, ItemLibrary.kit_bronze.bar)
        pouchRecipe.invoke(ItemLibrary.item_pouch_woodcutting, ItemLibrary.kit_wood_common.log)
        pouchRecipe.invoke(ItemLibrary.item_pouch_fletching, ItemLibrary.item_bowstring)
        pouchRecipe.invoke(ItemLibrary.item_pouch_construction, ItemLibrary.kit_wood_common.planks)
        pouchRecipe.invoke(ItemLibrary.item_pouch_crafting, ItemLibrary.kit_opal.gem)
        pouchRecipe.invoke(ItemLibrary.item_pouch_runecrafting, ItemLibrary.item_rune_essence)
        pouchRecipe.invoke(ItemLibrary.item_pouch_farming, ItemLibrary.block_compost_normal)
        pouchRecipe.invoke(ItemLibrary.item_pouch_herblore, ItemLibrary.item_empty_vial)
        pouchRecipe.invoke(ItemLibrary.item_pouch_fishing, ItemLibrary.kit_shrimp.raw)
        pouchRecipe.invoke(ItemLibrary.item_pouch_food, ItemLibrary.kit_shrimp.cooked)
        pouchRecipe.invoke(ItemLibrary.item_pouch_melee, ItemLibrary.kit_bronze.sword)
        pouchRecipe.invoke(ItemLibrary.item_pouch_ranged, ItemLibrary.kit_wood_common.shortbow)
        pouchRecipe.invoke(ItemLibrary.item_pouch_magic, ItemLibrary.kit_air.rune)
    }

    /**
     * Fletching recipes for every wood kit, each using the knife as a tool slot alongside the
     * kit's logs.
     */
    private fun addFletchingRecipes() {
        // This mutable map is reused for every wood kit: 'k' stays the knife while 'l' is
        // overwritten on each pass. Overwriting 'l' does not change recipes already added, because
        // addShapedRecipe copies the stacks into its own inputs array at call time.
        val defaultMap = HashMap<Char, ItemStack>()
        defaultMap['k'] = ItemLibrary.item_knife.getStack()
        val longbowShape = arrayOf(" l", "lk", "l ")
        val shortbowShape = arrayOf(" l", "lk", " l")
        val staffShape = arrayOf("l ", "lk", "l ")
        val deadfallShape = arrayOf("k", "l", "l")
        val bsShape = arrayOf("ll", "kl", " l")
        val binShape = arrayOf("l l", "lkl", "lll")
        val altarShape = arrayOf(" k ", "lll")

        for (type in ItemLibrary.woodKits) {
            defaultMap['l'] = type.log.getStack()
            val level = type.level
            val exp = type.experience
            val category = "guide.fletching.category." + type.materialName

            // Integer division gives a bonus that rises every 15 levels: level 0 or 14 gives 1,
            // level 15 gives 2, and level 44 gives 3.
            val amountBonus = (level / 15) + 1

            addShapedRecipe(
                category, deadfallShape, defaultMap,
                ItemLibrary.block_trap_deadfall.stack(amountBonus),
                SkillData(Skills.FLETCHING, level, exp)
            )
            // Bird snares yield twice the deadfall count and pay twice the experience.
            addShapedRecipe(
                category, bsShape, defaultMap, ItemLibrary.block_trap_bird_snare.stack(amountBonus * 2),
                SkillData(Skills.FLETCHING, level, exp * 2)
            )
            addShapedRecipe(
                category, shortbowShape, defaultMap, type.unstrung_shortbow.getStack(),
                SkillData(Skills.FLETCHING, level, exp * 1.5)
            )
            addShapedRecipe(
                category, longbowShape, defaultMap, type.unstrung_longbow.getStack(),
                SkillData(Skills.FLETCHING, level, exp * 1.5)
            )
            addShapedRecipe(category, staffShape, defaultMap, ItemLibrary.item_staff.getItem(type), SkillData(Skills.FLETCHING, level, exp * 1.5))
            // Bins yield 3 and pay the largest fletching multiplier, 3.5.
            addShapedRecipe(category, binShape, defaultMap, type.bin.stack(3), SkillData(Skills.FLETCHING, level, exp * 3.50))
            addShapedRecipe(category, altarShape, defaultMap, type.altar.stack(3), SkillData(Skills.FLETCHING, level, exp * 1.5))
        }
    }

    /**
     * Storage pairs for rune essence, each metal bar and each gem.
     */
    private fun addStorageBlockRecipes() {
        addStorageRecipes(ItemLibrary.item_rune_essence, ItemLibrary.block_rune_essence)
        ItemLibrary.metalKits.forEach { addStorageRecipes(it.bar, it.storage_block) }
        ItemLibrary.gemKits.forEach { addStorageRecipes(it.gem, it.storage_block) }
    }

    /**
     * Adds a reversible pair: nine items in a full 3x3 grid make one block, and one block splits
     * back into nine items. Both are level 0, give no experience, use craftTime 10 and pass
     * mapValues = false, so both land in unmappedRecipes.
     */
    private fun addStorageRecipes(item: Item, block: Block) {
        val stack = block.getStack()
        addShapedRecipe(
            CATEGORY_MISC,
            arrayOf("iii", "iii", "iii"),
            mapOf('i' to item.getStack()),
            stack,
            SkillData(Skills.CRAFTING, 0, 0.0), craftTime = 10, mapValues = false
        )
        addShapelessRecipe(
            CATEGORY_MISC, arrayOf(stack),
            arrayOf(item.stack(9)),
            SkillData(Skills.CRAFTING, 0, 0.0), craftTime = 10, mapValues = false
        )
    }

    /**
     * Wood construction recipes, all filed under one category whatever the wood. The experience is
     * halved first, so a kit with 20 experience gives a base of 10: slabs pay 30 and stairs pay
     * 60.
     */
    private fun addConstructionRecipes() {
        // As in the fletching loop, 's' stays fixed and 'b' is overwritten per kit, while each
        // recipe keeps the stacks read at its own call.
        val defaultMap = HashMap<Char, ItemStack>()
        defaultMap['s'] = Items.field_151055_y.getStack()
        val slabShape = arrayOf("bbb")
        val stairShape = arrayOf("b  ", "bb ", "bbb")
        val fenceShape = arrayOf("bsb", "bsb")
        val fenceGateShape = arrayOf("sbs", "sbs")
        val doorShape = arrayOf("bb", "bb", "bb")

        for (type in ItemLibrary.woodKits) {
            defaultMap['b'] = type.planks.getStack()
            val level = type.level
            val exp = type.experience * 0.5
            val category = "guide.construction.category.recipes"

            addShapedRecipe(category, slabShape, defaultMap, type.slab.stack(6), SkillData(Skills.CONSTRUCTION, level, exp * 3.0))
            addShapedRecipe(category, stairShape, defaultMap, type.stairs.stack(4), SkillData(Skills.CONSTRUCTION, level, exp * 6.0))
            addShapedRecipe(category, fenceShape, defaultMap, type.fence.stack(3), SkillData(Skills.CONSTRUCTION, level, exp * 4.0))
            addShapedRecipe(category, fenceGateShape, defaultMap, type.fence_gate.getStack(), SkillData(Skills.CONSTRUCTION, level, exp * 2.0))
            addShapedRecipe(category, doorShape, defaultMap, type.door.stack(3), SkillData(Skills.CONSTRUCTION, level, exp * 6.0))
        }
    }

    /**
     * Adds the cape recipe for one skill, followed by its trim recipe, both gated on level 100 in
     * that skill.
     */
    private fun addSkillCapeRecipe(item: Item, skill: SkillBase) {
        // The elvis return skips the skill entirely, adding neither the cape nor the trim recipe,
        // when getSkillCape gives null.
        val untrimmed = (ItemLibrary.getSkillCape(skill) ?: return).getStack()
        val data = SkillData(skill, 100, 0.0)
        // The guide entry goes to the cape skill's own guide, since addShapedRecipe uses
        // skillData.skillBase.
        addShapedRecipe(
            "guide.all.category.skillcape",
            arrayOf("www", "wiw", "www"),
            mapOf('w' to ItemLibrary.item_wool_ball.getStack(), 'i' to item.getStack()),
            untrimmed, data, craftTime = 200
        )
        // The trimmed stack is derived from untrimmed, and the flag "trimmed" is set to true on
        // its tag.
        val trimmed = untrimmed.func_77946_l()
        trimmed.func_196082_o().func_74757_a("trimmed", true)
        // This recipe is added straight to recipes after the cape recipe, so it gets no guide
        // entry, is searched after the cape, and is never in unmappedRecipes.
        recipes.add(ArtisanRecipeSkillCapeTrim(untrimmed, trimmed, data))
    }

    /**
     * Twenty-eight skills, each paired with the item that goes in the centre of eight wool balls.
     */
    private fun addSkillCapeRecipes() {
        addSkillCapeRecipe(ItemLibrary.kit_redberry.harvest, Skills.CONSTITUTION)
        addSkillCapeRecipe(ItemLibrary.kit_cadavaberry.harvest, Skills.MINING)
        addSkillCapeRecipe(ItemLibrary.kit_raspberry.harvest, Skills.SUMMONING)
        addSkillCapeRecipe(ItemLibrary.kit_dwellberry.harvest, Skills.CONSTRUCTION)
        addSkillCapeRecipe(ItemLibrary.kit_blueberry.harvest, Skills.MAGIC)
        addSkillCapeRecipe(ItemLibrary.kit_jangerberry.harvest, Skills.RUNECRAFTING)
        addSkillCapeRecipe(ItemLibrary.kit_blackberry.harvest, Skills.THIEVING)
        addSkillCapeRecipe(ItemLibrary.kit_whiteberry.harvest, Skills.DEFENCE)
        addSkillCapeRecipe(ItemLibrary.kit_poisonivy.harvest, Skills.HUNTER)
        addSkillCapeRecipe(ItemLibrary.kit_onion.harvest, Skills.HERBLORE)
        addSkillCapeRecipe(ItemLibrary.kit_flax.harvest, Skills.CRAFTING)
        addSkillCapeRecipe(ItemLibrary.kit_cabbage.harvest, Skills.WOODCUTTING)
        addSkillCapeRecipe(ItemLibrary.kit_tomato.harvest, Skills.SMITHING)
        addSkillCapeRecipe(ItemLibrary.kit_sweetcorn.harvest, Skills.FIREMAKING)
        addSkillCapeRecipe(ItemLibrary.kit_limpwurt.harvest, Skills.STRENGTH)
        addSkillCapeRecipe(ItemLibrary.kit_snapegrass.harvest, Skills.PRAYER)
        addSkillCapeRecipe(ItemLibrary.kit_apple.harvest, Skills.COOKING)
        addSkillCapeRecipe(ItemLibrary.kit_cherry.harvest, Skills.ATTACK)
        addSkillCapeRecipe(ItemLibrary.kit_banana.harvest, Skills.RANGED)
        addSkillCapeRecipe(ItemLibrary.kit_orange.harvest, Skills.FLETCHING)
        addSkillCapeRecipe(ItemLibrary.kit_curry.harvest, Skills.FARMING)
        addSkillCapeRecipe(ItemLibrary.kit_pineapple.harvest, Skills.FISHING)
        addSkillCapeRecipe(ItemLibrary.kit_papaya.harvest, Skills.AGILITY)
        addSkillCapeRecipe(ItemLibrary.kit_coconut.harvest, Skills.SLAYER)
        addSkillCapeRecipe(ItemLibrary.item_rune_essence, Skills.WILL)
        addSkillCapeRecipe(ItemLibrary.kit_opal.gemscale, Skills.WARDING)
        addSkillCapeRecipe(ItemLibrary.kit_common.kebbit_hide, Skills.EVASION)
        addSkillCapeRecipe(ItemLibrary.item_bowstring, Skills.SIGHT)
    }

    /**
     * Turns a row-string shape into a flat inputs array, then registers the recipe and, when a
     * category is given, its guide entry. The default craftTime is 80, and mapValues = false marks
     * the recipe for unmappedRecipes.
     */
    internal fun addShapedRecipe(
        category: String?,
        shape: Array<String>,
        ingredients: Map<Char, ItemStack>,
        result: ItemStack,
        skillData: SkillData,
        craftTime: Int = 80,
        mapValues: Boolean = true
    ) {
        // Width is read from the first row only. The inputs array is sized width × height and
        // filled by index into the joined pattern, so every row is expected to be as long as the
        // first.
        val width = shape[0].length
        val height = shape.size
        // Each row is passed through RowAsIs and the rows are concatenated. For example, ["g g",
        // "ggg"] gives "g gggg", read left to right and top to bottom.
        val pattern = shape.joinToString("", transform = RowAsIs)
        // Slot it maps to row it / width and column it % width. In that example, index 1 is the
        // blank in the first row.
        val inputs = Array(width * height) {
            val c = pattern[it]
            // A space yields ItemStack.field_190927_a. Any other character missing from
            // ingredients throws IllegalArgumentException, which during init fails the whole
            // object's initialisation. Each slot holds the same ItemStack object the map returns
            // for its character.
            if (c == ' ') ItemStack.field_190927_a else ingredients[c] ?: throw IllegalArgumentException("no ItemStack mapping for $c")
        }
        // The single result is wrapped in an array, matching the shapeless recipe's array of
        // outputs.
        val recipe = ArtisanShapedRecipe(
            SkillRequirements().require(skillData),
            width,
            height,
            inputs,
            arrayOf(result),
            craftTime
        )
        recipes.add(recipe)
        // A null category still registers the recipe for matching but adds nothing to any guide.
        category?.let {
            skillData.skillBase.skillGuide.addGuide(
                RecipeGuide(recipe, "guide.recipe.artisan.shaped", skillData.level, result), it
            )
        }
        // This runs after the recipe is already in recipes, so unmapped recipes remain craftable.
        if (!mapValues) {
            unmappedRecipes.add(recipe)
        }
    }

    /**
     * The ingredients go to ArtisanShapelessRecipe as given, with no grid or size. The guide shows
     * result.first(), so when a category is set, result must hold at least one stack or first()
     * throws.
     */
    private fun addShapelessRecipe(
        category: String?,
        ingredients: Array<ItemStack>,
        result: Array<ItemStack>,
        skillData: SkillData,
        craftTime: Int = 80,
        mapValues: Boolean = true
    ) {
        val recipe = ArtisanShapelessRecipe(
            SkillRequirements().require(skillData),
            ingredients, result, craftTime
        )
        recipes.add(recipe)

        category?.let {
            skillData.skillBase.skillGuide.addGuide(
                RecipeGuide(recipe, "guide.recipe.artisan.shapeless", skillData.level, result.first()), it
            )
        }
        if (!mapValues) {
            unmappedRecipes.add(recipe)
        }
    }

    /**
     * Returns the first registered recipe that passes both checks, or null when none does or
     * recipes is empty.
     */
    fun findMatchingRecipe(player: PlayerEntity, inv: IInventory): ArtisanRecipe? = recipes.firstOrNull {
        // && evaluates canPlayerAccess first, so matches is never called for a recipe the player
        // cannot use.
        it.canPlayerAccess(player) && it.matches(inv)
    }
}
