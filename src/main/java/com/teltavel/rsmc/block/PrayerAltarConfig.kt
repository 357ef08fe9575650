package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import com.teltavel.rsmc.library.kit.WoodItemKit
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * A built prayer altar: a row of three altar blocks of one wood, plus the lit incense burners
 * and statuettes within [RANGE] blocks of it, which raise the Prayer XP of offerings.
 */
class PrayerAltarConfig(val woodKit: WoodItemKit<*>, val litBurners: Int, val statuettes: Int) {

    fun getMultiplier(player: PlayerEntity): Double =
        1.0 + (woodKit.tierValue - 1.0) * 0.25 + 0.5 * minOf(litBurners, 2) + 0.25 * minOf(statuettes, 2)

    companion object {
        private const val RANGE = 4

        /** The altar at [pos] if it is a complete row of three, without counting accessories. */
        fun getConfigWithoutAccessories(world: World, pos: BlockPos): PrayerAltarConfig? {
            val altar = world.getBlockState(pos).block as? BlockPrayerAltar ?: return null
            val kit = altar.woodItemKit
            fun isAltar(p: BlockPos) = (world.getBlockState(p).block as? BlockPrayerAltar)?.woodItemKit === kit
            fun runLength(dx: Int, dz: Int): Int {
                var n = 1
                while (n < 3 && isAltar(pos.add(dx * n, 0, dz * n))) n++
                var m = 1
                while (n < 3 && isAltar(pos.add(-dx * m, 0, -dz * m))) { n++; m++ }
                return n
            }
            if (runLength(1, 0) < 3 && runLength(0, 1) < 3) return null
            return PrayerAltarConfig(kit, 0, 0)
        }

        /** The altar at [pos] with its lit burners and statuettes counted. */
        fun getConfig(world: World, pos: BlockPos): PrayerAltarConfig? {
            val base = getConfigWithoutAccessories(world, pos) ?: return null
            var burners = 0
            var statuettes = 0
            for (dx in -RANGE..RANGE) for (dy in -1..1) for (dz in -RANGE..RANGE) {
                val p = pos.add(dx, dy, dz)
                val block = world.getBlockState(p).block
                if (block is BlockStatuette) statuettes++
                if (block is BlockBurner && (world.getTileEntity(p) as? TileEntityBurner)?.isBurning == true) burners++
            }
            return PrayerAltarConfig(base.woodKit, burners, statuettes)
        }
    }
}
