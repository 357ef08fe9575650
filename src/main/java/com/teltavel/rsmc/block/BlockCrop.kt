/*
 * A crop block whose drops come from an injected DropProvider. When func_180657_a runs, the drops
 * go through autoInject. Then, only where field_72995_K is false, compost is removed and the skill
 * requirements are applied, scaled by the first drop's count.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.DropProvider
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class BlockCrop(properties: Properties, private val requirements: SkillRequirements, private val dropProvider: DropProvider) : Block(properties) {
    override fun func_180664_k(): BlockRenderLayer = BlockRenderLayer.CUTOUT_MIPPED

    override fun func_180657_a(world: World, player: PlayerEntity, pos: BlockPos, state: BlockState, te: TileEntity?, stack: ItemStack) {
        val items = dropProvider.getDrops(player, world, pos, state)
        autoInject(world, player, pos, state, items)

        if (world.field_72995_K) return
        removeCompost(world, pos)

        // Reads items[0], so an empty drop list throws here. A first stack of 3 passes 3 as the
        // second argument to applyAll.
        requirements.applyAll(player, items[0].func_190916_E()) // TODO fix multiple drops
    }
}
