/*
 * Builds the mod's blocks from shared property sets: ores, harvestable leaves, crops, farming
 * blocks, storage blocks and compost. Most factories name the block with pre, often with an item
 * group, and apply a tint. harvestBlock does neither and returns the bare crop. Farming and
 * compost blocks are also recorded in the public farmingBlocks and compostBlocks sets as they are
 * made.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockCrop
import com.teltavel.rsmc.block.BlockFarming
import com.teltavel.rsmc.block.BlockHarvestLeaves
import com.teltavel.rsmc.block.BlockOre
import com.teltavel.rsmc.block.BlockStorage
import com.teltavel.rsmc.block.behavior.HarvestDropProvider
import com.teltavel.rsmc.block.behavior.HarvestLeavesDropProvider
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.HarvestProvider
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Block
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack
import net.minecraft.util.BlockRenderLayer
import net.minecraftforge.common.ToolType
import java.util.Random

object ItemFactories {
    /**
     * Each property set is built once and shared by every block its factory creates.
     */
    private val leavesProperties =
        Block.Properties.func_200945_a(Material.field_151584_j).func_200947_a(SoundType.field_185850_c)
            .func_200948_a(0.3f, 10000f)
    private val plantProperties =
        Block.Properties.func_200945_a(Material.field_151585_k).func_200947_a(SoundType.field_185850_c)
            .func_200948_a(2f, 10000f)
            .func_200942_a()

    /**
     * Filled by farming. As a hash set, it keeps a block only once even if it is added again.
     */
    val farmingBlocks = hashSetOf<Block>()
    private val storageBlockProperties =
        Block.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e)
            .func_200948_a(4f, 10000f)
            .harvestLevel(2)
            .harvestTool(ToolType.PICKAXE)

    private val compostProperties =
        Block.Properties
            .func_200945_a(Material.field_151578_c).func_200947_a(SoundType.field_185849_b).func_200948_a(0.5f, 10000f)

    val compostBlocks = hashSetOf<Block>()

    /**
     * Properties are built fresh for each ore because harvest level and hardness change per call.
     * respawn and itemGetter go to BlockOre, and the block joins the smithing group with one tint.
     */
    fun oreBlock(
        name: String,
        harvest: Int,
        level: Int,
        experience: Double,
        respawn: Int,
        hardness: Float,
        color: Int,
        itemGetter: (Random) -> List<ItemStack>
    ): Block {
        val props =
            Block.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d)
                .harvestLevel(harvest)
                .func_200948_a(hardness, 10000f)
                .harvestTool(ToolType.PICKAXE)
        return BlockOre(props, respawn, itemGetter).pre(name, ItemGroups.smithing).tint(color)
    }

    /**
     * Sets a Farming requirement of level, worth harvestExp, and a drop provider bounded by 1 and
     * 3. colors is a vararg, so the leaves can carry several tints.
     */
    fun harvestLeaves(
        name: String,
        level: Int,
        harvestExp: Double,
        kit: HarvestProvider,
        vararg colors: Int
    ): Block {
        val leaves = BlockHarvestLeaves(
            leavesProperties,
            SkillRequirements().require(Skills.FARMING, level, harvestExp),
            HarvestLeavesDropProvider(1, 3, kit)
        )
        return leaves.pre(name, ItemGroups.farming).tint(*colors)
    }

    /**
     * Unlike the other factories, this gives no name, group or tint, and passes the caller's min
     * and max to the drop provider.
     */
    fun harvestBlock(level: Int, exp: Double, kit: HarvestProvider, min: Int, max: Int): Block {
        val skillRequirements = SkillRequirements().require(Skills.FARMING, level, exp)
        val provider = HarvestDropProvider(min, max, kit)
        return BlockCrop(plantProperties, skillRequirements, provider)
    }

    /**
     * The tint comes from a BlockColorDelegate rather than a fixed colour.
     */
    fun farming(name: String, handler: BlockColorDelegate): Block {
        val ret = BlockFarming(plantProperties).pre(name).tint(handler)
        farmingBlocks.add(ret)
        return ret
    }

    fun storageBlock(renderLayer: BlockRenderLayer, name: String, group: ItemGroup, color: Int): Block =
        BlockStorage(storageBlockProperties, renderLayer).pre(name, group).tint(color)

    /**
     * A plain Block with the compost properties and no group or tint, recorded in compostBlocks.
     */
    fun compost(name: String): Block {
        val ret = Block(compostProperties).pre(name)
        compostBlocks.add(ret)
        return ret
    }
}
