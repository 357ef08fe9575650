// Stand-in for Minecraft: a vector of doubles, written from RSMC's calls.
package net.minecraft.util.math;

public class Vec3d {
    public static final Vec3d ZERO = new Vec3d(0, 0, 0);
    public final double x, y, z;

    public Vec3d(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3d(Vec3i v) { this(v.getX(), v.getY(), v.getZ()); }

    public double getField_72450_a() { return x; }

    public double getField_72448_b() { return y; }

    public double getField_72449_c() { return z; }

    public Vec3d add(double dx, double dy, double dz) { return new Vec3d(x + dx, y + dy, z + dz); }

    public Vec3d add(Vec3d v) { return add(v.x, v.y, v.z); }

    public Vec3d func_72441_c(double dx, double dy, double dz) { return add(dx, dy, dz); }

    public Vec3d func_178787_e(Vec3d v) { return add(v); }

    public Vec3d subtract(Vec3d v) { return add(-v.x, -v.y, -v.z); }

    public Vec3d scale(double f) { return new Vec3d(x * f, y * f, z * f); }

    public double length() { return Math.sqrt(x * x + y * y + z * z); }

    public Vec3d normalize() {
        double l = length();
        return l < 1.0E-4 ? ZERO : new Vec3d(x / l, y / l, z / l);
    }

    public Vec3d func_178789_a(float pitch) {
        double c = Math.cos(pitch), s = Math.sin(pitch);
        return new Vec3d(x, y * c + z * s, z * c - y * s);
    }

    public Vec3d func_178785_b(float yaw) {
        double c = Math.cos(yaw), s = Math.sin(yaw);
        return new Vec3d(x * c + z * s, y, z * c - x * s);
    }

    /**
     * Compares with ==, so 0.0 equals -0.0 and NaN never equals itself, unlike Minecraft, which
     * compares each coordinate with Double.compare.
     */
    @Override public boolean equals(Object o) { return o instanceof Vec3d v && v.x == x && v.y == y && v.z == z; }

    @Override public int hashCode() { return Double.hashCode(x) * 961 + Double.hashCode(y) * 31 + Double.hashCode(z); }

    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
