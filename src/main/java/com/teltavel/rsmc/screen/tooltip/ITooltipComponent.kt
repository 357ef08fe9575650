package com.teltavel.rsmc.screen.tooltip

/** One part of a [Tooltip], stacked top to bottom. */
interface ITooltipComponent {
    val width: Int
    val height: Int

    fun render(x: Int, y: Int, textColor: Int)
}
