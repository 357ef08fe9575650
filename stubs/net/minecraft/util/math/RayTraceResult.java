// Stand-in for Minecraft: where a ray hit, written from RSMC's calls.
package net.minecraft.util.math;

public abstract class RayTraceResult {
    protected final Vec3d hitResult;

    protected RayTraceResult(Vec3d hitVec) { this.hitResult = hitVec; }

    public Vec3d getHitVec() { return hitResult; }

    public enum Type { MISS, BLOCK }
}
