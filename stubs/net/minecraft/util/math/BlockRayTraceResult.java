// Stand-in for Minecraft: a ray hit on a block face, written from RSMC's calls.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockRayTraceResult extends RayTraceResult {
    private final Direction face;
    private final BlockPos pos;
    private final boolean miss;

    public BlockRayTraceResult(Vec3d hitVec, Direction face, BlockPos pos, boolean inside) { this(false, hitVec, face, pos, inside); }

    /**
     * The inside flag is dropped here; Minecraft keeps it and returns it from isInside().
     */
    private BlockRayTraceResult(boolean miss, Vec3d hitVec, Direction face, BlockPos pos, boolean inside) {
        super(hitVec);
        this.miss = miss;
        this.face = face;
        this.pos = pos;
    }

    public static BlockRayTraceResult createMiss(Vec3d hitVec, Direction face, BlockPos pos) { return new BlockRayTraceResult(true, hitVec, face, pos, false); }

    public BlockPos getPos() { return pos; }

    public BlockPos func_216350_a() { return pos; }

    public Direction getFace() { return face; }

    public Type getType() { return miss ? Type.MISS : Type.BLOCK; }
}
