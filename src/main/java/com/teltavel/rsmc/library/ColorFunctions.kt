/*
 * Registers items and blocks against colour handlers in two shared maps, so every object tinted
 * with the same handler is grouped into one list. It also offers helpers that split 0xRRGGBB
 * integers into channels or pack channels back into one. Every tint form returns the object it was
 * given, so the calls can be chained.
 */
package com.teltavel.rsmc.library

import com.teltavel.rsmc.library.item.colors.SimpleBlockColor
import com.teltavel.rsmc.library.item.colors.SimpleItemColor
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.block.Block
import net.minecraft.item.Item

val ITEM_TINT_DATA = hashMapOf<ItemColorDelegate, MutableList<Item>>()

fun <T : Item> T.tint(vararg colors: Int): T = tint(SimpleItemColor(colors))

fun <T : Item> T.tint(itemHandler: ItemColorDelegate): T {
    ITEM_TINT_DATA.getOrPut(itemHandler) { mutableListOf() }.add(this)
    return this
}

fun Block.tint(vararg colors: Int): Block = tint(SimpleBlockColor(colors))

fun Block.tint(blockHandler: BlockColorDelegate): Block {
    BLOCK_TINT_DATA.getOrPut(blockHandler) { mutableListOf() }.add(this)
    return this
}

val BLOCK_TINT_DATA = hashMapOf<BlockColorDelegate, MutableList<Block>>()

@JvmName("tintItem")
fun <T : Item> tint(item: T, vararg colors: Int): T = item.tint(*colors)

@JvmName("tintItem")
fun <T : Item> tint(item: T, itemHandler: ItemColorDelegate): T = item.tint(itemHandler)

@JvmName("tintBlock")
fun tint(block: Block, vararg colors: Int): Block = block.tint(*colors)

@JvmName("tintBlock")
fun tint(block: Block, blockHandler: BlockColorDelegate): Block = block.tint(blockHandler)


/**
 * Destructuring an Int yields its red, green and blue bytes, so 0x12AB34 gives 0x12, 0xAB and
 * 0x34.
 */
operator fun Int.component1(): Int = (this shr 16) and 0xFF
operator fun Int.component2(): Int = (this shr 8) and 0xFF
operator fun Int.component3(): Int = this and 0xFF

fun colorFromRGB(r: Int, g: Int, b: Int): Int {
    // Each channel should be within 0..255, because the shifted parts are added without masking
    // and a larger value carries into the next channel.
    return (r shl 16) + (g shl 8) + b
}
