// Stand-in for Minecraft: an integer box that grows to cover what a feature changed, written from RSMC's calls.
package net.minecraft.util.math;

public class MutableBoundingBox {
    public int minX, minY, minZ, maxX, maxY, maxZ;

    public MutableBoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** The empty box, which expandTo fills. */
    public static MutableBoundingBox getNewBoundingBox() { return new MutableBoundingBox(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE); }

    public void expandTo(MutableBoundingBox o) {
        minX = Math.min(minX, o.minX); minY = Math.min(minY, o.minY); minZ = Math.min(minZ, o.minZ);
        maxX = Math.max(maxX, o.maxX); maxY = Math.max(maxY, o.maxY); maxZ = Math.max(maxZ, o.maxZ);
    }
}
