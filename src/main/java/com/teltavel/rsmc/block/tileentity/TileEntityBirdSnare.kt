package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.TileEntityLibrary

/** A bird snare; its catches are birds, by biome. */
class TileEntityBirdSnare : TileEntityTrap(TileEntityLibrary.tile_entity_bird_snare)
