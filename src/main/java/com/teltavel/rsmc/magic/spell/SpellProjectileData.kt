package com.teltavel.rsmc.magic.spell

/** How a spell's projectile flies: blocks per tick, spread, fall per tick, and ticks before it expires. */
class SpellProjectileData(val speed: Float = 1.5f, val inaccuracy: Float = 0f, val gravity: Float = 0f, val lifetime: Int = 100)
