// Stand-in for Minecraft: a dimension's rules for one world (the vanilla ones use these defaults), written from RSMC's calls.
package net.minecraft.world.dimension;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGenerator;

public class Dimension {
    protected final World world;
    private final DimensionType type;

    public Dimension(World world, DimensionType type) {
        this.world = world;
        this.type = type;
    }

    public ChunkGenerator<?> createChunkGenerator() { return null; }

    public BlockPos findSpawn(ChunkPos chunkPos, boolean checkValid) { return null; }

    public BlockPos findSpawn(int x, int z, boolean checkValid) { return null; }

    /**
     * Gives a fixed angle whatever worldTime and partialTicks are, while Minecraft's overworld
     * works the angle out from the time of day.
     */
    public float calculateCelestialAngle(long worldTime, float partialTicks) { return 0.25f; }

    public boolean isSurfaceWorld() { return type == DimensionType.OVERWORLD; }

    public Vec3d getFogColor(float celestialAngle, float partialTicks) { return new Vec3d(0.75, 0.85, 1.0); }

    public boolean canRespawnHere() { return type == DimensionType.OVERWORLD; }

    public boolean doesXZShowFog(int x, int z) { return false; }
}
