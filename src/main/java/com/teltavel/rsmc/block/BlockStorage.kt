package com.teltavel.rsmc.block

import net.minecraft.util.BlockRenderLayer

/** A block of nine bars or gems, drawn in [renderLayer] (solid metal, translucent gems). */
class BlockStorage(properties: Properties, private val renderLayer: BlockRenderLayer) : BlockAutoInject(properties) {
    override fun func_180664_k(): BlockRenderLayer = renderLayer
}
