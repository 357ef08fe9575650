/*
 * Wraps an ItemColorDelegate as Minecraft's item colour handler, forwarding each call unchanged.
 */
package com.teltavel.rsmc.library.item.colors.delegated

import net.minecraft.client.renderer.color.IItemColor
import net.minecraft.item.ItemStack

class ItemColorAdapter(private val delegate: ItemColorDelegate) : IItemColor {
    override fun getColor(stack: ItemStack, layer: Int): Int = delegate.getColor(stack, layer)
}
