/*
 * Draws a tooltip grid of item slots, each 18 pixels square, with a translucent white 16-pixel
 * backdrop. Each slot holds an array of alternative stacks and shows them in turn, one per second,
 * based on the system clock. Grid positions past the end of the array show an empty stack. A count
 * above 1 is overlaid in the item's own font when it provides one.
 */
package com.teltavel.rsmc.screen.tooltip

import com.mojang.blaze3d.platform.GlStateManager
import com.teltavel.rsmc.Colors
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.AbstractGui
import net.minecraft.client.gui.FontRenderer
import net.minecraft.client.renderer.ItemRenderer
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.item.ItemStack

class TooltipItemStacks(private val stacks: Array<Array<ItemStack>>, private val rows: Int = 1, private val cols: Int = stacks.size): TooltipItem {

    /**
     * Wraps each stack in its own one-entry slot, so these slots never cycle.
     */
    constructor(stacks: Array<ItemStack>, rows: Int = 1, cols: Int = stacks.size): this(stacks.map { arrayOf(it) }.toTypedArray(), rows, cols)

    override val width = 18 * cols
    override val height = 18 * rows

    private val fontRenderer: FontRenderer get() = Minecraft.func_71410_x().field_71466_p
    private val itemRenderer: ItemRenderer get() = Minecraft.func_71410_x().func_175599_af()

    override fun render(x: Int, y: Int, textColor: Int) {
        GlStateManager.translatef(0f, 0f, 32f)
        GlStateManager.color3f(1f, 1f, 1f)
        RenderHelper.func_74520_c()
        // Whole seconds from the system clock. Taking this modulo a slot's size picks its frame,
        // so a three-stack slot at second 1000 shows index 1.
        val baseRenderIndex = (System.currentTimeMillis() / 1000L)

        for(row in 0 until rows) {
            val yOffset = row * 18
            val yRender = y + yOffset + 1

            for(col in 0 until cols) {
                val xOffset = col * 18
                val xRender = x + xOffset + 1

                // Slots are read row by row. In a 3-column grid, row 1, column 2 is index 1*3+2 =
                // 5.
                val stackList = stacks.getOrNull(row * cols + col) ?: arrayOf(ItemStack.field_190927_a)

                // Every inner array must hold at least one stack, because its size is the divisor
                // here.
                val renderIndex = (baseRenderIndex % stackList.size).toInt()
                val stack = stackList[renderIndex]
                val font = stack.func_77973_b().getFontRenderer(stack) ?: fontRenderer

                // Puts alpha 96 into the top byte of COLOR_WHITE, which gives a translucent white
                // square behind the item.
                AbstractGui.fill(xRender, yRender, xRender + 16, yRender + 16, 96 shl 24 or Colors.COLOR_WHITE)

                itemRenderer.func_180450_b(stack, xRender, yRender)
                if(stack.func_190916_E() > 1) itemRenderer.func_180453_a(font, stack, xRender, yRender, stack.func_190916_E().toString())
            }
        }
    }
}
