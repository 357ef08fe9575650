/*
 * Defines a dimension generated as superflat plains. The celestial angle is fixed at 0 and the fog
 * colour never changes. Players cannot respawn there, and there is no fog at any x, z. Every spawn
 * point sits at the fixed height SURFACE.
 */
package com.teltavel.rsmc.library.dimension

import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.ChunkPos
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World
import net.minecraft.world.biome.Biomes
import net.minecraft.world.biome.provider.BiomeProviderType
import net.minecraft.world.dimension.Dimension
import net.minecraft.world.dimension.DimensionType
import net.minecraft.world.gen.ChunkGenerator
import net.minecraft.world.gen.ChunkGeneratorType
import net.minecraft.world.gen.FlatGenerationSettings

/** The player-owned-house dimension: flat plains at a fixed midday, where each player builds their house. */
class PlayerOwnedHouseDimension(world: World, type: DimensionType) : Dimension(world, type) {

    override fun createChunkGenerator(): ChunkGenerator<*> = ChunkGeneratorType.FLAT.create(world,
        BiomeProviderType.FIXED.create(BiomeProviderType.FIXED.createSettings().setBiome(Biomes.PLAINS)),
        FlatGenerationSettings.getDefaultFlatGenerator())

    /**
     * A chunk's spawn is its centre column and validity checks are ignored, e.g. chunk (2, -1)
     * gives (40, 4, -8).
     */
    override fun findSpawn(chunkPos: ChunkPos, checkValid: Boolean): BlockPos? = BlockPos(chunkPos.xStart + 8, SURFACE, chunkPos.zStart + 8)

    override fun findSpawn(posX: Int, posZ: Int, checkValid: Boolean): BlockPos? = BlockPos(posX, SURFACE, posZ)

    override fun calculateCelestialAngle(worldTime: Long, partialTicks: Float): Float = 0f

    override fun isSurfaceWorld(): Boolean = true

    override fun getFogColor(celestialAngle: Float, partialTicks: Float): Vec3d = Vec3d(0.75, 0.85, 1.0)

    override fun canRespawnHere(): Boolean = false

    override fun doesXZShowFog(x: Int, z: Int): Boolean = false

    private companion object {
        const val SURFACE = 4
    }
}
