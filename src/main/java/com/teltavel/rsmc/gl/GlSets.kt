package com.teltavel.rsmc.gl

import com.mojang.blaze3d.platform.GlStateManager

/** GL state helpers: `gl` enables (or pushes) a state around a block, `gli` disables it while the block runs. */
object GlSets {
    class GlState(val on: () -> Unit, val off: () -> Unit)

    val matrix = GlState(GlStateManager::pushMatrix, GlStateManager::popMatrix)
    val lighting = GlState(GlStateManager::enableLighting, GlStateManager::disableLighting)
    val texture = GlState(GlStateManager::enableTexture, GlStateManager::disableTexture)

    inline operator fun invoke(block: GlSets.() -> Unit) = block()

    inline fun gl(state: GlState, block: GlSets.() -> Unit) {
        state.on()
        block()
        state.off()
    }

    inline fun gli(state: GlState, block: GlSets.() -> Unit) {
        state.off()
        block()
        state.on()
    }
}
