// Stand-in for Minecraft: the ends and modes of a ray trace, written from RSMC's calls.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class RayTraceContext {
    private final Vec3d start, end;
    private final BlockMode blockMode;
    private final FluidMode fluidMode;

    /**
     * The entity is ignored; Minecraft builds the shape context from it.
     */
    public RayTraceContext(Vec3d start, Vec3d end, BlockMode blockMode, FluidMode fluidMode, Entity entity) {
        this.start = start;
        this.end = end;
        this.blockMode = blockMode;
        this.fluidMode = fluidMode;
    }

    public Vec3d getStartVec() { return start; }

    public Vec3d getEndVec() { return end; }

    public BlockMode getBlockMode() { return blockMode; }

    public FluidMode getFluidMode() { return fluidMode; }

    public enum BlockMode { COLLIDER }

    public enum FluidMode { NONE, SOURCE_ONLY }
}
