// Stand-in for Minecraft: one state of a block; behaviour is handed on to the block, written from RSMC's calls.
package net.minecraft.block;

import java.util.Map;
import net.minecraft.block.material.Material;
import net.minecraft.state.IProperty;
import net.minecraft.state.StateHolder;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block block, Map<IProperty<?>, Comparable<?>> properties) { super(block, properties); }

    public Block getBlock() { return object; }

    public Block func_177230_c() { return getBlock(); }

    public Material getMaterial() { return object.getMaterial(this); }

    public Material func_185904_a() { return getMaterial(); }

    public boolean isAir() { return object.isAir(this); }

    public boolean hasTileEntity() { return object.hasTileEntity(this); }

    public TileEntity createTileEntity(IBlockReader world) { return object.createTileEntity(this, world); }

    public boolean isValidPosition(IWorldReader world, BlockPos pos) { return object.isValidPosition(this, world, pos); }

    public float getBlockHardness(IBlockReader world, BlockPos pos) { return object.getBlockHardness(this, world, pos); }
}
