package com.teltavel.rsmc.block

import net.minecraft.block.DoorBlock
import net.minecraft.util.BlockRenderLayer

/** A wooden door of a wood kit (DoorBlock's constructor is protected). */
class BlockDoor(properties: Properties) : DoorBlock(properties) {
    override fun func_180664_k() = BlockRenderLayer.CUTOUT
}
