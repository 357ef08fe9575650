// Stand-in for Minecraft: a block's shape, as boxes in block units, written from RSMC's calls.
package net.minecraft.util.math.shapes;

import java.util.List;
import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShape {
    private final List<AxisAlignedBB> boxes;

    public VoxelShape(List<AxisAlignedBB> boxes) { this.boxes = boxes; }

    public List<AxisAlignedBB> toBoundingBoxList() { return boxes; }

    public boolean isEmpty() { return boxes.isEmpty(); }

    public AxisAlignedBB getBoundingBox() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        double[] b = {Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (AxisAlignedBB a : boxes) {
            b[0] = Math.min(b[0], a.minX); b[1] = Math.min(b[1], a.minY); b[2] = Math.min(b[2], a.minZ);
            b[3] = Math.max(b[3], a.maxX); b[4] = Math.max(b[4], a.maxY); b[5] = Math.max(b[5], a.maxZ);
        }
        return new AxisAlignedBB(b[0], b[1], b[2], b[3], b[4], b[5]);
    }
}
