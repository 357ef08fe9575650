package com.teltavel.rsmc.block

import net.minecraft.block.BlockState
import net.minecraft.block.StairsBlock

/** Plank stairs of a wood kit (StairsBlock's constructor is protected). */
class BlockStairs(modelState: BlockState, properties: Properties) : StairsBlock(modelState, properties)
