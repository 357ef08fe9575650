/*
 * Plants a seed on right-click. It finds the plant for this seed item, then checks that the space
 * above the clicked block is air, that the player meets the plant's requirements and that the
 * plant can grow there. Only the server places the plant block, records the planter and takes one
 * seed.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import net.minecraft.item.Item
import net.minecraft.item.ItemUseContext
import net.minecraft.util.ActionResultType
import net.minecraft.util.text.TranslationTextComponent

/** A seed: planted on top of a block, it becomes its plant's farming patch, owned by the planter. */
class ItemSeed(properties: Properties) : Item(properties) {

    override fun onItemUse(context: ItemUseContext): ActionResultType {
        val player = context.player ?: return ActionResultType.PASS
        val world = context.world
        val plant = PlantDatas.findMatchingPlant(this) ?: return ActionResultType.PASS
        // The space above the clicked block is used no matter which face was clicked.
        val pos = context.pos.up()
        if (!world.isAirBlock(pos) || !plant.requirements.checkAndNotify(world, player)) return ActionResultType.FAIL
        if (!plant.canGrowHere(world, pos)) {
            // The conditions message is sent only on the client, so the player sees it once.
            if (world.isRemote) player.sendMessage(TranslationTextComponent("info.plant.conditions"))
            return ActionResultType.FAIL
        }
        if (!world.isRemote) {
            world.setBlockState(pos, plant.block.defaultState, 3)
            (world.getTileEntity(pos) as? TileEntityFarming)?.setOwner(player)
            context.item.shrink(1)
        }
        return ActionResultType.SUCCESS
    }
}
