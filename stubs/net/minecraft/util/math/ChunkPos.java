// Stand-in for Minecraft: a chunk's position, written from RSMC's calls.
package net.minecraft.util.math;

public class ChunkPos {
    public final int x, z;

    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public int getXStart() { return x << 4; }

    public int getZStart() { return z << 4; }

    @Override public boolean equals(Object o) { return o instanceof ChunkPos c && c.x == x && c.z == z; }

    @Override public int hashCode() { return 1664525 * x + 1013904223 ^ 1664525 * (z ^ -559038737) + 1013904223; }

    @Override public String toString() { return "[" + x + ", " + z + "]"; }
}
