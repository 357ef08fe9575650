/*
 * A fishing recipe that applies only when the held tool's item, the block at the target position
 * and that position's biome all fit the values given at construction. One SkillRequirements object
 * serves both access and completion: it is checked before fishing and applied to the player
 * afterwards.
 */
package com.teltavel.rsmc.recipe.fishing

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.block.Block
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.biome.Biome

class FishingRecipeBiome(
    private val fishingTool: Item,
    private val source: Block,
    private val requirements: SkillRequirements,
    private val resultProvider: () -> Array<ItemStack>,
    private val catchChance: Double,
    private val biomeCheck: (Biome) -> Boolean,
    ) : FishingRecipe {

    override fun canPlayerAccess(player: PlayerEntity): Boolean {
        return requirements.canAccess(player)
    }

    override fun matches(world: World, pos: BlockPos, tool: ItemStack): Boolean {
        // The && short-circuits, so the biome predicate is only called once the tool and the block
        // both match.
        return tool.func_77973_b() == fishingTool && world.func_180495_p(pos).func_177230_c() == source && biomeCheck(world.func_180494_b(pos))
    }

    /**
     * The provider is called on every read, so a random provider can give a different array each
     * time.
     */
    override val result: Array<ItemStack>
        get() = resultProvider()

    override fun onRecipeCompleted(player: PlayerEntity) {
        requirements.applyAll(player)
    }

    override fun getCatchChance(player: PlayerEntity): Double = catchChance
}
