package com.teltavel.rsmc.recipe.world

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ExplicitRecipeGuide
import net.minecraft.block.Blocks
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Items
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World

/**
 * Links interactions with specific ingredients and objects to one another.
 */
object WorldRecipes {
    /**
     * Order matters: tryApply stops at the first recipe whose apply returns true.
     */
    private val recipes = mutableListOf<WorldRecipe>()

    init {
        // No require calls are added to this instance before the sand recipe uses it.
        val requirements = SkillRequirements()
        // Sand clicked with a bucket
        addRecipe(
            SimpleWorldRecipe(requirements, Blocks.field_150354_m, Items.field_151133_ar, arrayOf(getStack(Items.field_151133_ar)), BucketOfSand)
        )

        //Altar recipes and their guide entries for every rune kit
        for (kit in ItemLibrary.runeKits){
            // Each rune kit gets its own altar recipe, registered after the sand recipe.
            addRecipe(
                RuneAltarRecipe(kit)
            )

            val altarStack = getStack(kit.altar)
            // The level (kit level plus 50), talisman, 1000 runes and 36 essence blocks mirror
            // RuneAltarRecipe, so change both together.
            val guide = ExplicitRecipeGuide(
                kit.level + 50,
                altarStack.func_200301_q(),
                altarStack,
                arrayOf(
                    getStack(kit.talisman),
                    kit.rune stack 1000,
                    ItemLibrary.block_rune_essence stack 36
                ),
                3,
                1,
                TranslationTextComponent("guide.runecrafting.altars.notification"),
                TranslationTextComponent("guide.runecrafting.altars.description1", TranslationTextComponent(ItemLibrary.block_rune_essence.func_149739_a())),
                TranslationTextComponent("guide.runecrafting.altars.description2", Skills.CONSTRUCTION.displayName)
            )
            // Filed under the altars category of the runecrafting skill guide.
            Skills.RUNECRAFTING.skillGuide.addGuide(guide, "guide.runecrafting.category.altars")
        }
    }

    /**
     * Recipes are only added during init, and nothing removes them.
     */
    private fun addRecipe(recipe: WorldRecipe) {
        recipes.add(recipe)
    }

    /**
     * Tries to apply the first relevant world recipe if possible.
     *
     * @param world The world relevant to the application.
     * @param pos The position in the world where the item is applied.
     * @param stack The item that is being applied.
     * @param player The player who applies the item.
     * @return True if a recipe was found that both accepts the input and where the player can access. False otherwise.
     */
    fun tryApply(world: World, pos: BlockPos, stack: ItemStack, player: PlayerEntity): Boolean =
        recipes.any { it.apply(world, pos, stack, player) }

}
