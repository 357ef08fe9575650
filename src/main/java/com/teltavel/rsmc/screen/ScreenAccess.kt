package com.teltavel.rsmc.screen

/** What RenderUtils.drawTooltip needs of a screen: its z level and gradient fill (positional: left, top, right, bottom). */
interface ScreenAccess {
    var zLevel: Float

    /**
     * c1 colours the top edge and c2 the bottom, with a vertical fade between them.
     */
    fun drawGradRect(x1: Int, y1: Int, x2: Int, y2: Int, c1: Int, c2: Int)
}
