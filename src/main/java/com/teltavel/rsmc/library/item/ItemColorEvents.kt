/*
 * Registers tint handlers on the client when Forge fires the colour events. Each colour in
 * ITEM_TINT_DATA gets one ItemColorAdapter shared by its items. Each colour in BLOCK_TINT_DATA
 * gets a BlockColorAdapter for the placed blocks and an ItemColorAdapter for their item form.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.BLOCK_TINT_DATA
import com.teltavel.rsmc.library.ITEM_TINT_DATA
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorAdapter
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorAdapter
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.client.event.ColorHandlerEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object ItemColorEvents {
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    fun registerItemColors(event: ColorHandlerEvent.Item) {
        for ((color, items) in ITEM_TINT_DATA) {
            event.itemColors.func_199877_a(
                ItemColorAdapter(color),
                *items.toTypedArray()
            )
        }
        // Blocks are registered with the item colours too, so a block's item form shows the same
        // colour as the placed block.
        for ((color, blocks) in BLOCK_TINT_DATA) {
            event.itemColors.func_199877_a(
                ItemColorAdapter(color),
                *blocks.toTypedArray()
            )
        }
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    fun registerBlockColors(event: ColorHandlerEvent.Block) {
        for ((color, blocks) in BLOCK_TINT_DATA) {
            event.blockColors.func_186722_a(
                BlockColorAdapter(color),
                *blocks.toTypedArray()
            )
        }
    }
}
