// Stand-in for Minecraft: one state of a block; behaviour is handed on to the block, written from RSMC's calls.
package net.minecraft.block;

import java.util.Map;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.state.IProperty;
import net.minecraft.state.StateHolder;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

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

    public boolean func_196955_c(IWorldReader world, BlockPos pos) { return isValidPosition(world, pos); }

    public float getBlockHardness(IBlockReader world, BlockPos pos) { return object.getBlockHardness(this, world, pos); }

    public float func_185887_b(IBlockReader world, BlockPos pos) { return getBlockHardness(world, pos); }

    public float getPlayerRelativeBlockHardness(PlayerEntity player, IBlockReader world, BlockPos pos) { return object.func_180647_a(this, player, world, pos); }

    public int getLightValue() { return object.getLightValue(this); }

    public SoundType getSoundType() { return object.getSoundType(this); }

    public VoxelShape getShape(IBlockReader world, BlockPos pos) { return object.func_220053_a(this, world, pos, ISelectionContext.dummy()); }

    public boolean isNormalCube(IBlockReader world, BlockPos pos) { return object.func_220081_d(this, world, pos); }

    public boolean onBlockActivated(World world, PlayerEntity player, Hand hand, BlockRayTraceResult hit) { return object.onBlockActivated(this, world, hit.getPos(), player, hand, hit); }
}
