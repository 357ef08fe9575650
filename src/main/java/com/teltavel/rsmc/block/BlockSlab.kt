package com.teltavel.rsmc.block

import net.minecraft.block.SlabBlock

/** A plank slab of a wood kit. */
class BlockSlab(properties: Properties) : SlabBlock(properties)
