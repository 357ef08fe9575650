package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.TileEntityLibrary

/** A deadfall trap; its catches are kebbits. */
class TileEntityDeadfall : TileEntityTrap(TileEntityLibrary.tile_entity_deadfall)
