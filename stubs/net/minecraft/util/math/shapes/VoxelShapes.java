// Stand-in for Minecraft: the common shapes, written from RSMC's calls.
package net.minecraft.util.math.shapes;

import java.util.List;
import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShapes {
    private static final VoxelShape FULL = new VoxelShape(List.of(new AxisAlignedBB(0, 0, 0, 1, 1, 1)));

    public static VoxelShape fullCube() { return FULL; }

    /**
     * Never returns Minecraft's shared empty or full-cube shapes.
     */
    public static VoxelShape create(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(List.of(new AxisAlignedBB(x1, y1, z1, x2, y2, z2))); }
}
