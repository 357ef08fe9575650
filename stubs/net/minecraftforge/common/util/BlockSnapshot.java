// Stand-in for Minecraft/Forge: BlockSnapshot, a block state at a position as it was before a change, written from RSMC's calls.
package net.minecraftforge.common.util;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class BlockSnapshot {
    private final IWorld world;
    private final BlockPos pos;
    private final BlockState replacedBlock;

    public BlockSnapshot(IWorld world, BlockPos pos, BlockState state) {
        this.world = world;
        this.pos = pos;
        this.replacedBlock = state;
    }

    public static BlockSnapshot getBlockSnapshot(IWorld world, BlockPos pos) { return new BlockSnapshot(world, pos, world.getBlockState(pos)); }

    public IWorld getWorld() { return world; }
    public BlockPos getPos() { return pos; }
    public BlockState getReplacedBlock() { return replacedBlock; }
    public BlockState getCurrentBlock() { return world.getBlockState(pos); }
}
