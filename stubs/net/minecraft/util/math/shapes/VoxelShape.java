// Stand-in for Minecraft: a block's shape, written from RSMC's calls.
package net.minecraft.util.math.shapes;

import java.util.List;
import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShape {
    public VoxelShape(List<AxisAlignedBB> boxes) {}
}
