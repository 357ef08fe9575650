/*
 * Builds a rune altar when a player holding the kit's talisman clicks a rune essence block in one
 * of the kit's biomes. It checks skills, the clicked block, the biome, the held item and the
 * inventory counts in that order, and returns false at the first failure. Only after the altar is
 * generated does it consume 36 essence blocks, 1000 runes and the talisman, then apply the skill
 * requirements.
 */
package com.teltavel.rsmc.recipe.world

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * A world recipe for using essence to build altars and craft runes.
 */
class RuneAltarRecipe(private val runeType: RuneItemKit) : WorldRecipe {
    /**
     * Each skill needs the kit's level plus 50, so a level 20 kit needs 70 in both.
     */
    private val requirements = SkillRequirements()
        .require(Skills.RUNECRAFTING, runeType.level + 50)
        .require(Skills.CONSTRUCTION, runeType.level + 50)

    override fun apply(world: World, pos: BlockPos, stack: ItemStack, player: PlayerEntity): Boolean {
        if(!requirements.canAccess(player)) return false
        val clickedState = world.func_180495_p(pos)
        if(clickedState.func_177230_c() != ItemLibrary.block_rune_essence) return false
        if(!runeType.biomes.contains(world.func_180494_b(pos))) return false

        val inv = PlayerInventoryManager(player)
        val talisman = runeType.talisman
        if(stack.func_77973_b() != talisman) return false
        // The stack and count are kept as one pair so the amount checked is the same amount
        // consumed.
        val altarStone = getStack(ItemLibrary.block_rune_essence) to 36
        if(!inv.hasItem(altarStone.first, altarStone.second)) return false
        val runes = getStack(runeType.rune) to 1000
        if(!inv.hasItem(runes.first, runes.second)) return false

        //Make sure altar can be built before using resources
        if(!runeType.feature.generateAltar(world, pos)) return false
        //Now that we know everything is fine and dandy, use resources
        inv.consumeItem(altarStone.first, altarStone.second)
        inv.consumeItem(runes.first, runes.second)

        inv.consumeItem(getStack(talisman))

        // Skill effects are applied only on success, and returning true makes
        // WorldRecipes.tryApply stop at this recipe.
        requirements.applyAll(player)
        return true
    }
}
