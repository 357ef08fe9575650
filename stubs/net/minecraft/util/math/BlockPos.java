// Stand-in for Minecraft: a block position, written from RSMC's calls.
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.Rotation;

public class BlockPos extends Vec3i {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public BlockPos(double x, double y, double z) { this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public BlockPos(Vec3d v) { this(v.x, v.y, v.z); }

    public BlockPos add(int dx, int dy, int dz) { return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(getX() + dx, getY() + dy, getZ() + dz); }

    public BlockPos func_177971_a(Vec3i v) { return add(v.getX(), v.getY(), v.getZ()); }

    public BlockPos func_177973_b(Vec3i v) { return add(-v.getX(), -v.getY(), -v.getZ()); }

    public BlockPos offset(Direction d, int n) { return add(d.getXOffset() * n, d.getYOffset() * n, d.getZOffset() * n); }

    public BlockPos offset(Direction d) { return offset(d, 1); }

    public BlockPos up() { return up(1); }

    public BlockPos up(int n) { return add(0, n, 0); }

    public BlockPos down() { return down(1); }

    public BlockPos down(int n) { return add(0, -n, 0); }

    public BlockPos north() { return add(0, 0, -1); }

    public BlockPos south() { return add(0, 0, 1); }

    public BlockPos func_177976_e() { return add(-1, 0, 0); }

    public BlockPos func_177974_f() { return add(1, 0, 0); }

    public BlockPos func_190942_a(Rotation r) {
        return switch (r) {
            case NONE -> this;
            case CLOCKWISE_90 -> new BlockPos(-getZ(), getY(), getX());
            case CLOCKWISE_180 -> new BlockPos(-getX(), getY(), -getZ());
            case COUNTERCLOCKWISE_90 -> new BlockPos(getZ(), getY(), -getX());
        };
    }

    public BlockPos toImmutable() { return this; }

    public BlockPos func_177982_a(int dx, int dy, int dz) { return add(dx, dy, dz); }

    public BlockPos func_177984_a() { return up(); }

    public BlockPos func_177977_b() { return down(); }

    public BlockPos func_177978_c() { return north(); }

    public BlockPos func_177968_d() { return south(); }

    @Override public String toString() { return "BlockPos{x=" + getX() + ", y=" + getY() + ", z=" + getZ() + "}"; }
}
